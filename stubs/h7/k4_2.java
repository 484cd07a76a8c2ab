// Stand-in for the Iterable SDK's bitmap loader task under its obfuscated name (not served here); it loads nothing.
package h7;

import android.net.Uri;
import android.widget.ImageView;

import java.util.concurrent.Callable;

public final class k4_2 implements Callable {
    public k4_2(ImageView imageView, Uri uri) {
    }

    @Override
    public Object call() {
        return null;
    }
}
