/*
 * Two launch origins; their ordinals travel to PaymentFragment under "ORIGIN".
 */
package app.editor;

import app.integration.Companions;

public enum EditorOrigin {
    START_UP,
    EXPORT;
    
    public static final Companions factory = new Companions(null, 23);

    private EditorOrigin() {
    }
}
