/*
 * Assembles a ZIP local file header from chunks that may split it at any byte. The fixed fields
 * are parsed once the 30-byte fixed part is buffered, and the name once the variable part is.
 * consume returns how many input bytes it used, or -1 while the header is still incomplete.
 * buildEntry then reports the fields it has collected, and resets for the next header only when
 * the header is complete.
 */
package app.zip;

import app.tasks.LittleEndian;

import java.util.Arrays;
import java.util.zip.ZipEntry;

public final class LocalHeaderParser {
    public boolean badSignature;
    public byte[] buffer = new byte[4096];
    public int bufferLength;
    public long compressedSize;
    public int headerLength;
    public int method;
    public int nameLength;
    public String name;
    public long signature;

    public LocalHeaderParser() {
        this.reset();
    }

    public final int fill(int n, byte[] buf, int off, int len) {
        int result;
        // Copies at most n minus bufferLength bytes. It returns -1 if the buffer is still short of
        // n, 0 if n was already reached, and otherwise the number of bytes taken. For example,
        // bufferLength 20, n 30 and len 4 copies 4 bytes and returns -1.
        if (this.bufferLength < n) {
            int toRead = Math.min(len, n - this.bufferLength);
            System.arraycopy(buf, off, this.buffer, this.bufferLength, toRead);
            this.bufferLength += toRead;
            result = this.bufferLength < n ? -1 : toRead;
        } else {
            result = 0;
        }
        return result;
    }

    public final int consume(byte[] buf, int off, int len) {
        int consumed = 0;
        int offset = this.fill(ZipEntry.LOCHDR, buf, off, len);
        if (offset != -1) {
            consumed += offset;
            // The value -1 marks the signature as not yet read, since a real unsigned value is
            // never negative. The fields are therefore decoded only once per header, however many
            // calls the header is split across.
            if (this.signature == -1) {
                this.signature = LittleEndian.readUnsignedInt(this.buffer, 0);
                // local file header signature "PK\3\4"
                if (this.signature == ZipEntry.LOCSIG) {
                    this.badSignature = false;
                    this.compressedSize = LittleEndian.readUnsignedInt(this.buffer, ZipEntry.LOCSIZ);
                    this.method = LittleEndian.readUnsignedShort(this.buffer, ZipEntry.LOCHOW);
                    this.nameLength = LittleEndian.readUnsignedShort(this.buffer, ZipEntry.LOCNAM);
                    // For example, 30 + 0 extra + 9 name bytes gives 39.
                    this.headerLength = (LittleEndian.readUnsignedShort(this.buffer, ZipEntry.LOCEXT) + ZipEntry.LOCHDR) + this.nameLength;
                    if (this.buffer.length < this.headerLength) {
                        int newSize = this.buffer.length;
                        do {
                            // Doubles from the current size until the header fits; a 5000-byte
                            // header grows a 4096-byte buffer to 8192.
                            newSize += newSize;
                        } while (newSize < this.headerLength);
                        this.buffer = Arrays.copyOf(this.buffer, newSize);
                    }
                } else {
                    this.badSignature = true;
                }
            }
            // After a bad signature headerLength is still 30, so this fill takes no further bytes.
            offset = this.fill(this.headerLength, buf, off + consumed, len - consumed);
            if (offset == -1) {
                consumed = -1;
            } else {
                consumed += offset;
                if (!this.badSignature && this.name == null) {
                    // The name is decoded with the platform default charset.
                    this.name = new String(this.buffer, ZipEntry.LOCHDR, this.nameLength);
                }
            }
        } else {
            consumed = -1;
        }
        return consumed;
    }

    public final ReportSink buildEntry() {
        // An incomplete header is reported with the partial bytes, and the state is not reset, so
        // later consume calls continue the same header.
        if (this.bufferLength < this.headerLength) {
            return new ReportSink(this.name, this.compressedSize, this.method, true, this.badSignature, Arrays.copyOf(this.buffer, this.bufferLength));
        }
        ReportSink result = new ReportSink(this.name, this.compressedSize, this.method, false, this.badSignature, Arrays.copyOf(this.buffer, this.headerLength));
        reset();
        return result;
    }

    public final void reset() {
        this.bufferLength = 0;
        this.nameLength = -1;
        this.signature = -1;
        this.badSignature = false;
        this.headerLength = ZipEntry.LOCHDR;
        this.compressedSize = -1;
        this.method = -1;
        this.name = null;
    }
}
