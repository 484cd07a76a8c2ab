/*
 * Opens the private "analytics" preferences from the application context on every read of
 * preferences; nothing is cached here.
 */
package analytics

import android.content.Context
import android.content.SharedPreferences
import com.garlavia.App

/** Analytics state kept across starts (user id, HARDWARE_ANALYTICS_LOGGED). */
object TrackingManager {
    @JvmStatic
    val preferences: SharedPreferences
        get() = App.contextHolder.appContext().getSharedPreferences("analytics", Context.MODE_PRIVATE)
}
