// Stand-in for Media3's MediaCodecUtil.MediaCodecListCompat under its merged name.
package q1;

import android.media.MediaCodecInfo;

public interface w_2 {
    MediaCodecInfo b(int index);

    int g();

    boolean c(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    boolean h(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean o();
}
