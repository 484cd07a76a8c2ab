// Stand-in for a Facebook SDK internal (SDK initializer) that the decompiler placed in app.tasks (not served here).
package app.tasks;

public final class SdkInitializer {
    public static void init() {
    }
}
