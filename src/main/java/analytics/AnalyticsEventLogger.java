/*
 * Forwards named events and their parameter bundles to the client held in the measurement object.
 * Nothing is sent unless x8.a_2.a() returns true, the name is absent from x8.a_2.a, and the bundle
 * holds none of the keys in x8.a_2.c. A "_cmp" event also gets a "_cis" parameter before it is
 * sent.
 */
package analytics;

import android.os.Bundle;

import d7.b1_2;
import d7.g1_2;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import x3.q;

public final class AnalyticsEventLogger implements AnalyticsListener {
    public static volatile AnalyticsEventLogger instance;
    public final q measurement;

    public AnalyticsEventLogger(q measurement) {
        Objects.requireNonNull(measurement, "null reference");
        this.measurement = measurement;
        new ConcurrentHashMap();
    }

    public final void logEvent(String name, Bundle bundle) {
        // Events are only forwarded while forwarding is enabled and the event is not excluded.
        if (!x8.a_2.a()) {
            return;
        }
        if (x8.a_2.a.contains(name) || containsAnyKey(bundle)) {
            return;
        }

        // Campaign events are tagged with the integration source before being forwarded.
        if ("_cmp".equals(name)) {
            if (!x8.a_2.a() || containsAnyKey(bundle)) {
                return;
            }
            // The key is written into the caller's own bundle, so the caller sees the added "_cis"
            // entry after this returns.
            bundle.putString("_cis", "fcm_integration");
        }

        // The cast throws ClassCastException unless measurement.u holds a g1_2.
        g1_2 client = (g1_2) this.measurement.u;

        Objects.requireNonNull(client);
        client.b(new b1_2(client, "fcm", name, bundle, true));
    }

    /**
     * Returns true at the first key from x8.a_2.c found in the bundle, and false when that set is
     * empty. A null bundle throws NullPointerException once the set has any entry.
     */
    private static boolean containsAnyKey(Bundle bundle) {
        Iterator iterator = x8.a_2.c.iterator();
        while (iterator.hasNext()) {
            if (bundle.containsKey((String) iterator.next())) {
                return true;
            }
        }
        return false;
    }
}
