// Alias of AndroidX core's ViewPropertyAnimatorCompat (final, so delegating) under the obfuscated name o0.f1_2.
package o0;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

public final class f1_2 {
    public final ViewPropertyAnimatorCompat animator;

    public f1_2(ViewPropertyAnimatorCompat animator) {
        this.animator = animator;
    }

    /** alpha */
    public void a(float value) {
        animator.alpha(value);
    }

    /** setListener */
    public void d(ViewPropertyAnimatorListener listener) {
        animator.setListener(listener);
    }
}
