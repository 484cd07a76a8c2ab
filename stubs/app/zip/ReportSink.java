// Stand-in for Play Core's ZIP local-header entry record (not served here).
package app.zip;

public final class ReportSink {
    public final String name;
    public final long compressedSize;
    public final int method;
    public final boolean partial;
    public final boolean badSignature;
    public final byte[] header;

    public ReportSink(String name, long compressedSize, int method, boolean partial, boolean badSignature, byte[] header) {
        this.name = name;
        this.compressedSize = compressedSize;
        this.method = method;
        this.partial = partial;
        this.badSignature = badSignature;
        this.header = header;
    }
}
