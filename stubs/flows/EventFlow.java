// Stand-in for kotlinx.coroutines' MutableSharedFlow (not served here); type only.
package flows;

public interface EventFlow {
}
