// Alias of androidx.collection's ArrayMap under the obfuscated name s.b_2.
package s;

import androidx.collection.ArrayMap;

public class b_2 extends ArrayMap {
}
