// Stand-in for the Facebook SDK's AppEventsLogger holder (not served here).
package app.tasks;

import android.content.Context;

public class EventLoggerProvider {
    public final EventLogger logger = new EventLogger();

    public EventLoggerProvider(Context context) {
    }
}
