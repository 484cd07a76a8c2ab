// Stand-in for a Media3 parser/data-source IOException under the merged name i1.d_2.
package i1;

import java.io.IOException;

public class d_2 extends IOException {
    public d_2(String message) {
        super(message);
    }
}
