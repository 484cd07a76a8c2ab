// Stand-in for GMS measurement's host (under a name the served library lacks; nothing in the program reaches it).
package measurement;

import android.os.Bundle;

public class AppMeasurementHost {
    public SessionManager sessionManager = new SessionManager();

    public Logger getLogger() {
        return new Logger();
    }

    public Prefs getPrefs() {
        return new Prefs();
    }

    public Events getEvents() {
        return new Events();
    }

    public static class Logger {
        public Channel info = new Channel();
    }

    public static class Channel {
        public void log(String message) {
        }
    }

    public static class Prefs {
        public Flag sessionFlag = new Flag();
    }

    public static class Flag {
        public void set(boolean value) {
        }
    }

    public static class SessionManager {
        public boolean isDisabled() {
            return true;
        }
    }

    public static class Events {
        public void logEvent(String origin, String name, long timestamp, Bundle params) {
        }
    }
}
