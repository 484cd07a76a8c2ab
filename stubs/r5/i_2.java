// Stand-in for the Facebook SDK's DeviceAuthDialog (login device-code dialog; not served here).
package r5;

import android.app.Dialog;
import android.view.View;

public class i_2 {
    /** the dialog shown by this fragment */
    public Dialog z0;
    /** current request state */
    public r_2 O0;

    /** initializeContentView */
    public View k0(boolean isSmartLogin) {
        return null;
    }

    /** setCurrentRequestState */
    public void r0(r_2 state) {
    }

    /** onCancel */
    public void o0() {
    }
}
