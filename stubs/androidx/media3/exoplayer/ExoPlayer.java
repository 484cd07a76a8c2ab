// Stand-in for Media3's ExoPlayer and ExoPlayer.Builder (not served here): holds the calls, plays nothing.
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

public interface ExoPlayer extends Player {

    void setPlayWhenReady(boolean playWhenReady);

    void seekTo(int mediaItemIndex, long positionMs);

    void setMediaItem(MediaItem mediaItem);

    void setRepeatMode(int repeatMode);

    void prepare();

    void release();

    final class Builder {
        public Builder(Context context) {
        }

        public ExoPlayer build() {
            return new ExoPlayer() {
                @Override
                public void setPlayWhenReady(boolean playWhenReady) {
                }

                @Override
                public void seekTo(int mediaItemIndex, long positionMs) {
                }

                @Override
                public void setMediaItem(MediaItem mediaItem) {
                }

                @Override
                public void setRepeatMode(int repeatMode) {
                }

                @Override
                public void prepare() {
                }

                @Override
                public void release() {
                }
            };
        }
    }
}
