// Alias of Material's Shapeable under the obfuscated name f8.v_2.
package f8;

import com.google.android.material.shape.Shapeable;

public interface v_2 extends Shapeable {
}
