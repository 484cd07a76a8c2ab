/*
 * Reads a sequence of files as one continuous stream, opening each file only when the previous one
 * is exhausted. advance closes the current FileInputStream and opens the next one, and both read
 * methods call it when they reach end of file. A null currentStream means every file has been used
 * up, and reads then return -1.
 */
package app.zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

public final class ConcatenatedFileStream extends InputStream {
    public FileInputStream currentStream;
    public final Enumeration<File> files;

    public ConcatenatedFileStream(Enumeration<File> files) throws IOException {
        this.files = files;
        // Opens the first file immediately, so a missing first file throws from the constructor.
        // An empty enumeration leaves currentStream null.
        this.advance();
    }

    public final void advance() throws IOException {
        InputStream previous = this.currentStream;
        if (previous != null) {
            previous.close();
        }

        FileInputStream next;
        if (this.files.hasMoreElements()) {
            next = new FileInputStream(this.files.nextElement());
        } else {
            next = null;
        }

        this.currentStream = next;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        InputStream current = this.currentStream;
        if (current != null) {
            current.close();
            this.currentStream = null;
        }

    }

    @Override
    public final int read() throws IOException {
        int value;
        while(true) {
            if (this.currentStream != null) {
                value = this.currentStream.read();
                // An empty file returns -1 at once and the loop moves on. For example, files of
                // sizes 0 and 3 yield three bytes and then -1.
                if (value == -1) {
                    this.advance();
                } else {
                    break;
                }
            } else {
                value = -1;
                break;
            }
        }

        return value;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.currentStream == null) {
            return -1;
        } else {
            Objects.requireNonNull(buffer);
            // The null check on buffer comes after the stream check, so once all files are
            // exhausted a null buffer returns -1 instead of throwing.
            if (offset >= 0 && length >= 0 && length <= buffer.length - offset) {
                if (length == 0) {
                    return 0;
                } else {
                    while(true) {
                        int count = this.currentStream.read(buffer, offset, length);
                        // A read stops at a file boundary and may return fewer bytes than
                        // requested, so callers must loop to fill a buffer.
                        if (count > 0) {
                            return count;
                        }

                        this.advance();
                        if (this.currentStream == null) {
                            return -1;
                        }
                    }
                }
            } else {
                throw new IndexOutOfBoundsException();
            }
        }
    }
}
