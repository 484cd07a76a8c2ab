/*
 * Immutable holder of a named float and its bounds; toString prints only name and value, e.g.
 * "gain=0.5", leaving min and max out.
 */
package effects;

/** A numeric engine parameter: its value and the range it was given in. */
public final class EffectParam {
    public final String name;
    public final float min;
    public final float max;
    public final float value;

    public EffectParam(String name, float min, float max, float value) {
        this.name = name;
        this.min = min;
        this.max = max;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
