/*
 * Lists the editor's tools, each with a display title; DEFAULT stands for the state before any
 * tool is chosen.
 */
package app.editor;

public enum EditorTool {
    DEFAULT("Initially Unselected"),
    SKY_SELECT("Sky Select"),
    SKY_ADJUSTMENTS("Adjustments"),
    SKY_ORIENTATION("Orientation"),
    SKY_MASK("Mask"),
    REMOVE_POWERLINES("Remove Powerlines"),
    FILTERS("Filters"),
    ENHANCE_AI("Enhence AI"),
    ADJUST("Adjust"),
    ERASE("Erase"),
    EXPORT("Export");
    
    public String title;

    private EditorTool(String str) {
        this.title = str;
    }
}
