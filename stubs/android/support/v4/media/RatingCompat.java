// Stand-in for support media-compat's RatingCompat (not served here).
package android.support.v4.media;

public class RatingCompat {
    /**
     * Keeps neither argument, unlike the library.
     */
    public RatingCompat(int ratingStyle, float ratingValue) {
    }
}
