// Stand-in for a merged class: AndroidX core's ViewPropertyAnimatorListenerAdapter (a/c = end/start) plus library statics.
package t4;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

public class j_2 implements ViewPropertyAnimatorListener {
    public j_2() {
    }

    /** onAnimationEnd */
    public void a() {
    }

    /** onAnimationStart */
    public void c() {
    }

    @Override
    public void onAnimationStart(View view) {
        c();
    }

    @Override
    public void onAnimationEnd(View view) {
        a();
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
