/*
 * Reads a ZIP archive in order without using the central directory. getNextEntry parses the next
 * local header through LocalHeaderParser and sets remaining to the entry's compressed size, and
 * the read methods then return only that entry's bytes. Before parsing a new header, getNextEntry
 * drains whatever is left of the current entry, so callers may stop reading an entry early. A bad
 * signature, such as the start of the central directory, marks the archive finished, and a short
 * read marks eof.
 */
package app.zip;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;

public final class ZipStreamReader extends FilterInputStream {
    public byte[] buffer;
    public boolean eof;
    public boolean finished;
    public final LocalHeaderParser headerParser;
    /**
     * Compressed bytes of the current entry that are still unread. read returns -1 once this
     * reaches zero, which keeps callers from reading into the next header.
     */
    public long remaining;

    public final ReportSink getNextEntry() throws IOException {
        ReportSink reportSink;
        if (this.remaining > 0) {
            // Drains the entry through read into the shared buffer, which also brings remaining
            // down to zero.
            do {
            } while (read(this.buffer, 0, this.buffer.length) != -1);
        }
        if (this.eof || this.finished) {
            // After the end, every call returns an entry with a null name and size -1.
            reportSink = new ReportSink(null, -1, -1, false, false, null);
        } else if (!readHeader(ZipEntry.LOCHDR)) {
            this.eof = true;
            reportSink = this.headerParser.buildEntry();
        } else {
            reportSink = this.headerParser.buildEntry();
            if (!reportSink.badSignature) {
                // 0xFFFFFFFF marks a ZIP64 size
                if (reportSink.compressedSize == 4294967295L) {
                    throw new ZipReadException("Files bigger than 4GiB are not supported.");
                }
                // Name and extra-field bytes still to be read; for example, headerLength 39 leaves
                // 9.
                int varHeaderLength = this.headerParser.headerLength - ZipEntry.LOCHDR;
                if (varHeaderLength > this.buffer.length) {
                    int newSize = this.buffer.length;
                    do {
                        newSize += newSize;
                    } while (newSize < varHeaderLength);
                    this.buffer = Arrays.copyOf(this.buffer, newSize);
                }
                if (!readHeader(varHeaderLength)) {
                    this.eof = true;
                    reportSink = this.headerParser.buildEntry();
                } else {
                    reportSink = this.headerParser.buildEntry();
                    this.remaining = reportSink.compressedSize;
                }
            } else if (reportSink.badSignature) {
                // The signature bytes have already been read and are not pushed back. Every later
                // call returns the end entry.
                this.finished = true;
            }
        }
        return reportSink;
    }

    public final boolean readHeader(int bytesRequested) throws IOException {
        int read = readRaw(this.buffer, 0, bytesRequested);
        // Short reads are retried for the rest until the input ends. If it is still short, the
        // partial bytes go to the parser and false is returned.
        if (read != bytesRequested) {
            for (int more; read < bytesRequested && (more = readRaw(this.buffer, read, bytesRequested - read)) > 0; ) {
                read += more;
            }
            if (read != bytesRequested) {
                this.headerParser.consume(this.buffer, 0, read);
                return false;
            }
        }
        this.headerParser.consume(this.buffer, 0, bytesRequested);
        return true;
    }

    @Override
    public final int read() throws IOException {
        // Goes through the bounded read into the header buffer, as getNextEntry's drain does.
        return read(this.buffer, 0, 1) == 1 ? this.buffer[0] & 0xFF : -1;
    }

    @Override
    public final long skip(long count) throws IOException {
        // Skips through read, so the skipped bytes count against the current entry.
        return count <= 0 ? 0 : Math.max(0, read(this.buffer, 0, (int) Math.min(count, (long) this.buffer.length)));
    }

    @Override
    public final int read(byte[] data) throws IOException {
        return read(data, 0, data.length);
    }

    @Override
    public final int read(byte[] buffer, int off, int len) throws IOException {
        // eof is also set when a read delivers 0 bytes, meaning the input ended partway through an
        // entry.
        if (this.remaining <= 0 || this.eof) {
            return -1;
        }
        // Caps the request at remaining; for example, remaining 10 and len 4096 reads at most 10
        // bytes.
        int read = readRaw(buffer, off, (int) Math.min(this.remaining, (long) len));
        this.remaining -= (long) read;
        if (read != 0) {
            return read;
        }
        this.eof = true;
        return 0;
    }

    public final int readRaw(byte[] buffer, int offset, int length) throws IOException {
        // Turns end of stream (-1) into 0, which the callers above treat as no more data.
        return Math.max(0, super.read(buffer, offset, length));
    }

    public ZipStreamReader(InputStream data) {
        super(data);
        this.headerParser = new LocalHeaderParser();
        this.buffer = new byte[4096];
        this.eof = false;
        this.finished = false;
    }
}
