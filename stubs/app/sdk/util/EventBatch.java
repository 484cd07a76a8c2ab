// Stand-in for the Facebook SDK's app-events batch (not served here); type only.
package app.sdk.util;

public class EventBatch {
}
