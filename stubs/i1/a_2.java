// Stand-in for a Media3 parser/data-source IOException under the merged name i1.a_2.
package i1;

import java.io.IOException;

public class a_2 extends IOException {
    public a_2(String message) {
        super(message);
    }
}
