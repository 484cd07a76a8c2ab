// Stand-in for an R8-merged activity-result record (activity, request code, result code, data) that MainActivity posts.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

public final class i_2 {
    public final Activity activity;
    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    public i_2(Activity activity, int requestCode, int resultCode, Intent data) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
