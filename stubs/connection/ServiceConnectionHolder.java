// Stand-in for a GMS service connection holder (under a name the served library lacks; nothing in the program reaches it).
package connection;

import android.content.Context;
import android.content.ServiceConnection;

import java.util.concurrent.atomic.AtomicLong;

public class ServiceConnectionHolder {
    public final AtomicLong lastBound = new AtomicLong();
    public Context context;
    public ServiceConnection connection;
}
