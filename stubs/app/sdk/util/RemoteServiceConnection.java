// Stand-in for the Facebook SDK's RemoteServiceWrapper.RemoteServiceConnection (not served here).
package app.sdk.util;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

public class RemoteServiceConnection implements ServiceConnection {
    public final CountDownLatch latch = new CountDownLatch(1);
    public IBinder binder;

    /**
     * Only this callback releases the latch; the SDK class also counts down in onNullBinding.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
        latch.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
