// Stand-in for a Media3 parser/data-source IOException under the merged name i1.s_2.
package i1;

import java.io.IOException;

public class s_2 extends IOException {
    public s_2(String message) {
        super(message);
    }
}
