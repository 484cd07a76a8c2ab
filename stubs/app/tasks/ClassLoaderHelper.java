// Stand-in for Sentry Android's LoadClass helper, placed in app.tasks by the decompiler (not served here).
package app.tasks;

public final class ClassLoaderHelper {
    public Class<?> loadClass(String className, io.sentry.android.core.SentryAndroidOptions.Logger logger) {
        return null;
    }
}
