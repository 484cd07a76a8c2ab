// Stand-in for a Sentry hint adjustment (not served here).
package adjustments;

public final class AdjustmentType {
    public static final AdjustmentType INSTANCE = new AdjustmentType();

    public void apply(Object hint) {
    }
}
