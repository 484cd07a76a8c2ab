// Alias of AndroidX Activity's ComponentActivity under the obfuscated name g_2, with the merged accessors called.
package androidx.activity;

public class g_2 extends ComponentActivity {
    /** context-available callback: restores the saved state (done by the real ComponentActivity). */
    public static void a(g_2 activity) {
    }

    /** super.onBackPressed() of the activity. */
    public static void access$001(g_2 activity) {
        activity.onBackPressed();
    }

    /** invalidateMenu */
    public void invalidateMenu() {
        invalidateOptionsMenu();
    }
}
