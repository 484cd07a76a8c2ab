// Stand-in for the Facebook SDK's InternalAppEventsLogger (not served here).
package app.tasks;

import android.os.Bundle;

public class EventLogger {
    public void log(String eventName, Bundle parameters) {
    }
}
