// Stand-in for Firebase's AppMeasurementSdk under its obfuscated name (not served here).
package x3;

public final class q {
    /** the measurement client */
    public Object u;
}
