// Alias of AppCompat's AppCompatTextView under the obfuscated name a1.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class a1 extends AppCompatTextView {
    public a1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
