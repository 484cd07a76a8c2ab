package app.editor.tools;

/**
 * Scope events for a view model: CREATE is the initial value, and CLEAR is emitted from onCleared.
 */
public enum ScopeEvent {
    CREATE,
    CLEAR
}
