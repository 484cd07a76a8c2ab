// Alias of Material's ShapeAppearanceModel under the obfuscated name f8.k_2.
package f8;

import com.google.android.material.shape.ShapeAppearanceModel;

public class k_2 extends ShapeAppearanceModel {
    public k_2() {
        super();
    }
}
