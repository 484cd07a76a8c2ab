// Stand-in for the Facebook SDK's PPML IReceiverService AIDL interface (not served here).
package app.receiver;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {
    int sendBundle(Bundle bundle) throws RemoteException;
}
