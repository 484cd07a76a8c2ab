// Stand-in for the Kotlin stdlib's CoroutineContext.plus fold operation (na.m_2.w, a merged lambda); plain body keeps the accumulator.
package na;

import kotlin.jvm.functions.Function2;

public final class m_2 {
    /**
     * Keeps the accumulator and drops the element, unlike the stdlib's plus fold, which adds each
     * element into the combined context.
     */
    public static final Function2<Object, Object, Object> w = (accumulator, element) -> accumulator;

    private m_2() {
    }
}
