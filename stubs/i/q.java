// Alias of AppCompat's AppCompatCallback under the obfuscated name i.q.
package i;

import androidx.appcompat.app.AppCompatCallback;

public interface q extends AppCompatCallback {
}
