/*
 * Stages of power-line removal, which PowerlinesViewModel maps to a message and a progress flag.
 */
package app.editor.tools;

public enum PowerlinesState {
    IDLE, REMOVING, NOT_FOUND, REMOVED, SLIDE_BACK, UNKNOWN_ERROR
}
