/*
 * Keeps the process-wide analytics ids in companion fields, so Java callers reach them as statics.
 */
package analytics

import java.util.UUID

/**
 * The analytics session of the process: the session id (new on every start), the id of the photo
 * being edited, and the persistent user id. All state is in the companion (static from Java).
 */
class AnalyticsSession {
    companion object {
        @JvmField var sessionId: String = ""
        @JvmField var photoId: String? = null
        /**
         * Made once, when the companion is initialised, so every connectionId() call in the
         * process returns the same value.
         */
        private val connection = UUID.randomUUID().toString()

        /** The user id kept in [TrackingManager.preferences], made on the first call; [caller] names the call site. */
        @JvmStatic
        @Synchronized
        fun userId(caller: String): String {
            val preferences = TrackingManager.preferences
            return preferences.getString("UID", null)
                ?: UUID.randomUUID().toString().also { preferences.edit().putString("UID", it).apply() }
        }

        /** Id of this process's connection to the stats server, the same for every event of the process. */
        @JvmStatic
        fun connectionId(): String = connection
    }
}
