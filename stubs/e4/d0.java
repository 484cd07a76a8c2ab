// Stand-in for Glide's private ByteBuffer-backed MediaDataSource of VideoDecoder under its obfuscated name.
package e4;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

public final class d0 extends MediaDataSource {
    public d0(ByteBuffer buffer) {
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        return -1;
    }

    @Override
    public long getSize() {
        return 0L;
    }

    @Override
    public void close() {
    }
}
