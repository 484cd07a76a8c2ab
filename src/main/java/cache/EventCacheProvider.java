/*
 * Creates the e.a_2 object on the first call and returns that same object on every later call. The
 * lock on the shared provider keeps two threads that call at once from each building their own.
 */
package cache;

import android.content.Context;

public final class EventCacheProvider {
  public static EventCacheProvider instance = new EventCacheProvider();
  public e.a_2 cache = null;

  public static e.a_2 getCache(Context context) {
    EventCacheProvider provider = instance;
    e.a_2 result;
    synchronized (provider) {
      if (provider.cache == null) {
        // Uses the application context when there is one, so the cached object does not keep a
        // short-lived context.
        Context finalContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        provider.cache = new e.a_2(finalContext, 7);
      }
      result = provider.cache;
    }
    return result;
  }
}
