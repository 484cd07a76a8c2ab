// Stand-in for kotlinx.coroutines' BufferOverflow (not served here).
package buffers;

public enum BufferPolicy {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
