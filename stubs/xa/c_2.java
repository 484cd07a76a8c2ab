// Stand-in for the Iterable SDK's background-task future under its obfuscated name (not served here); it runs nothing.
package xa;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class c_2 {
    /** success callbacks */
    public final ArrayList b = new ArrayList();
    /** failure callbacks */
    public final ArrayList c = new ArrayList();

    public c_2(Callable task) {
    }
}
