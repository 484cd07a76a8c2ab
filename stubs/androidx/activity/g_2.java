// Stand-in for AndroidX Activity's ComponentActivity under the obfuscated name g_2, with its merged context-available callback.
package androidx.activity;

public class g_2 extends ComponentActivity {
    /** context-available callback: restores the saved state (done by the real ComponentActivity). */
    public static void a(g_2 activity) {
    }
}
