// Stand-in for kotlinx.coroutines' SharedFlowImpl (not served here).
package flows;

import buffers.BufferPolicy;

public class BufferedEventFlow implements EventFlow {
    public BufferedEventFlow(int replay, int bufferCapacity, BufferPolicy onBufferOverflow) {
    }
}
