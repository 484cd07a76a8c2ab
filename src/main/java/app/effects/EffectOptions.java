/*
 * Wraps one int option code so it can travel on an EffectConfig.
 */
package app.effects;

/** The option code an effect command carries (0, 2, 3, 5); the engine is not given it. */
public final class EffectOptions {
    public final int value;

    public EffectOptions(int value) {
        this.value = value;
    }
}
