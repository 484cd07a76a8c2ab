/*
 * A mutable one-slot box, so a value can be filled in one place and read in another.
 */
package app.util;

/**
 * Holder of the tool label a slider move reports (AdjustmentListener fills it, ToolSettingTask sends it).
 */
public final class ToolValue {
    public Object value;
}
