/*
 * Single-method interface, so implementations can be lambdas or method references.
 */
package imaging;

import com.garlavia.utils.NativeImageData;

/** Receives the result of an engine command (null for setup). */
public interface NativeImageCallback {
    void handleResult(NativeImageData result);
}
