// Stand-in for a merged AndroidX Activity helper (h) whose static a(h) is called; plain body.
package androidx.activity;

public class h {
    public static void a(h target) {
    }
}
