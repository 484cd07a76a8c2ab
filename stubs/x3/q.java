// Stand-in for Firebase's AppMeasurementSdk under its obfuscated name.
package x3;

public final class q {
    /** the measurement client */
    public Object u;
}
