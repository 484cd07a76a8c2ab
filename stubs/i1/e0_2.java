// Stand-in for a Media3 parser/data-source IOException under the merged name i1.e0_2.
package i1;

import java.io.IOException;

public class e0_2 extends IOException {
    public e0_2(String message) {
        super(message);
    }
}
