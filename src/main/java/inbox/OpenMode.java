package inbox;

/**
 * MessageClickListener opens an activity only for ACTIVITY; any other value shows a popup.
 */
public enum OpenMode {
    /**
     * Indicates that tapping an inbox item should open a full screen message display activity.
     */
    ACTIVITY,

    /**
     * Indicates that tapping an inbox item should open the message as a popup on top of the inbox.
     */
    POPUP,
}
