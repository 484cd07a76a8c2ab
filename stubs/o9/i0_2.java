// Stand-in for Firebase's messaging WithinAppServiceConnection.BindRequest under its merged name.
package o9;

import android.content.Intent;

public class i0_2 {
    public Intent a = new Intent();

    /** finish */
    public void a() {
    }
}
