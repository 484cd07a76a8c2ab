// Stand-in for a Media3 parser/data-source IOException under the merged name i1.v_2.
package i1;

import java.io.IOException;

public class v_2 extends IOException {
    public v_2(String message) {
        super(message);
    }
}
