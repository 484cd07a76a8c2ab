// Stand-in for Glide's package-private VideoDecoder.MediaMetadataRetrieverInitializer under its obfuscated name.
package e4;

import android.media.MediaMetadataRetriever;

public interface e0_2 {
    /** initialize */
    void e(MediaMetadataRetriever retriever, Object data);
}
