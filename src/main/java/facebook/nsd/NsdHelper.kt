/*
 * Keeps NSD registration listeners keyed by dialog name and unregisters them through the system
 * NsdManager. Service discovery counts as enabled only when settings exist for the current app id
 * and include the Enabled flag.
 */
package facebook.nsd

import android.content.Context
import android.net.nsd.NsdManager

import com.facebook.FacebookSdk

import app.logging.Logger2

import facebook.settings.FacebookLoggingFlag
import facebook.settings.SettingsManager

object NsdHelper {
  val registrations: MutableMap<String, NsdManager.RegistrationListener> = HashMap()

  val isServiceDiscoveryEnabled: Boolean
    get() {
      val appSettings = SettingsManager.getAppSettings(FacebookSdk.getApplicationId())
      return appSettings != null && appSettings.flags.contains(FacebookLoggingFlag.Enabled)
    }

  fun unregisterNsdService(dialogName: String) {
    val listener = registrations[dialogName]
    if (listener != null) {
      val nsdManager =
          FacebookSdk.getApplicationContext()
              .getSystemService(Context.NSD_SERVICE) as NsdManager
      try {
        nsdManager.unregisterService(listener)
      } catch (e: IllegalArgumentException) {
        Logger2.logDebug("h5.b", e)
      }
      registrations.remove(dialogName)
    }
  }
}
