package app.util

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.TextUtils
import android.util.Base64

import com.garlavia.App

import app.logging.Logger2

import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.b0
import io.sentry.android.core.c0_2
import io.sentry.android.core.f0_2
import io.sentry.android.core.g0_2
import io.sentry.android.fragment.FragmentLifecycleIntegration
import io.sentry.android.timber.SentryTimberIntegration

import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack

import app.sentry.SentryCallbackWrapper
import app.sentry.SentryIntegrationWrapper
import app.sentry.SentryLevel

import app.tasks.ClassLoaderHelper

import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object AppUtils {
    /**
     * Returns the SHA1 hashes of the app's signing certificates, Base64-encoded and
     * joined by ':', or an empty string on error.
     */
    fun getSignatureHash(context: Context): String {
        try {
            val signatures = context.packageManager.getPackageInfo(context.packageName,
                    PackageManager.GET_SIGNATURES).signatures

            val hexStrings = StringBuilder()
            // digest() resets the digest, so each signature is hashed on its own rather than
            // chained onto the previous one.
            val sha1 = MessageDigest.getInstance("SHA1")
            for (sig in signatures!!) {
                sha1.update(sig.toByteArray())
                // Base64.DEFAULT ends each encoded hash with a newline, so every entry carries one
                // before its ':' separator.
                hexStrings.append(Base64.encodeToString(sha1.digest(), Base64.DEFAULT))
                hexStrings.append(":")
            }

            // Drops the trailing ':'. With no signatures the result stays empty.
            if (hexStrings.isNotEmpty())
                hexStrings.setLength(hexStrings.length - 1)
            return hexStrings.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        } catch (e: NoSuchAlgorithmException) {
            return ""
        }
    }

    /**
     * Splits a uri into the indices of its parts.
     *
     * @see resolveUri
     * @param uri The uri to be cut into its segments.
     * @return 4-int array with the segment indices of the specified uri:
     * 0: index of the scheme's ':'; -1 if there is no scheme
     * 1: end of the authority ("//host"), or the index right after the scheme
     * 2: index of '?'; default: index of '#'
     * 3: index of '#'; default: length of uri
     * An empty uri gives -1 at index 0 and 0 elsewhere.
     */
    fun splitUriIndices(uri: String): IntArray {
        val result = IntArray(4)
        if (TextUtils.isEmpty(uri)) {
            result[0] = -1
            return result
        }

        // end of everything before the fragment
        var fragmentIndex = uri.length
        val hash = uri.indexOf('#')
        if (hash != -1)
            fragmentIndex = hash
        // start of the query
        var queryIndex = uri.indexOf('?')
        // A '?' after the '#' belongs to the fragment, so the query is then empty and starts at
        // the fragment.
        if (queryIndex == -1 || queryIndex > fragmentIndex)
            queryIndex = fragmentIndex
        // end of the first segment
        val slash = uri.indexOf('/')
        val segmentEnd = if (slash == -1 || slash > queryIndex) queryIndex else slash
        // a ':' only counts as scheme end within the first segment
        var schemeColon = uri.indexOf(':')
        // A ':' after the first '/' or '?' is not a scheme end, as in "a/b:c".
        if (schemeColon > segmentEnd)
            schemeColon = -1

        val pathIndex: Int
        // With no scheme, schemeColon is -1, so this tests uri[0] and uri[1], and "//host/p" is
        // still read as having an authority.
        if (schemeColon + 2 < queryIndex && uri[schemeColon + 1] == '/' && uri[schemeColon + 2] == '/') {
            // authority runs up to the next '/'
            var end = uri.indexOf('/', schemeColon + 3)
            if (end == -1 || end > queryIndex)
                end = queryIndex
            pathIndex = end
        } else {
            // Without an authority the path starts right after the ':', or at 0 when there is no
            // scheme.
            pathIndex = schemeColon + 1
        }

        result[0] = schemeColon
        result[1] = pathIndex
        result[2] = queryIndex
        result[3] = fragmentIndex
        return result
    }

    /**
     * Adds the default Sentry integrations and the event processor to [options].
     */
    fun installDefaultIntegrations(context: Context, options: SentryAndroidOptions,
            buildInfo: io.sentry.android.core.q, classLoader: ClassLoaderHelper,
            activityTracker: io.sentry.android.core.c_2, isFragmentAvailable: Boolean,
            isTimberAvailable: Boolean) {
        options.addIntegration(SentryIntegrationWrapper(SentryCallbackWrapper(io.sentry.android.core.h(options, 0), 0)))
        // The class is looked up by name, so the app has no compile-time dependency on the NDK
        // module.
        val ndkClass = classLoader.loadClass("io.sentry.android.ndk.SentryNdk", options.logger)
        options.addIntegration(io.sentry.android.core.v_2(ndkClass))
        options.addIntegration(io.sentry.android.core.v_2(null as Logger2?))
        options.addIntegration(SentryIntegrationWrapper(SentryCallbackWrapper(io.sentry.android.core.h(options, 1), 1)))
        options.addIntegration(io.sentry.android.core.l_2(context))
        options.addIntegration(io.sentry.android.core.n_2())
        // The lifecycle integrations and the event processor are registered only for an
        // Application context; any other context only logs the warning.
        if (context is Application) {
            options.addIntegration(io.sentry.android.core.f_2(context, buildInfo, activityTracker))
            options.addIntegration(g0_2(context, classLoader))
            if (isFragmentAvailable) {
                options.addIntegration(FragmentLifecycleIntegration(context, true, true))
            }
            options.addEventProcessor(c0_2(context, options, buildInfo))
        } else {
            options.logger.log(SentryLevel.WARNING,
                    "ActivityLifecycle, FragmentLifecycle and UserInteraction Integrations need an Application class to be installed.")
        }
        if (isTimberAvailable) {
            options.addIntegration(SentryTimberIntegration())
        }
        options.addIntegration(io.sentry.android.core.m_2(context))
        options.addIntegration(b0(context, 1))
        options.addIntegration(f0_2(context))
        options.addIntegration(b0(context, 0))
    }

    /**
     * Creates a request queue and starts its dispatcher threads.
     */
    fun newRequestQueue(context: Context): RequestQueue {
        val network = BasicNetwork(HurlStack())
        val applicationContext = context.applicationContext
        val cacheSource = DiskBasedCache.FileSupplier { File(applicationContext.cacheDir, "volley") }
        val queue = RequestQueue(DiskBasedCache(cacheSource), network)

        // stop any dispatchers that are already running, then start one cache dispatcher plus one
        // worker for every network thread slot
        queue.start()
        return queue
    }

    private var requestQueue: RequestQueue? = null

    /** The one request queue of the process, made on first use. */
    @Synchronized
    fun sharedRequestQueue(context: Context): RequestQueue {
        return requestQueue ?: newRequestQueue(context).also { requestQueue = it }
    }

    /**
     * Removes "." and ".." segments from the path of the uri held in [root].
     *
     * @param root Builder holding the uri; it is changed in place.
     * @param toCut Start of the path; ".." never removes anything before it.
     * @param length End of the path.
     * @return The resulting uri.
     * @see resolveUri
     */
    fun removeDotSegments(root: StringBuilder, toCut: Int, length: Int): String {
        // An empty path needs no work.
        if (toCut >= length)
            return root.toString()
        var toCut = toCut
        var pathEnd = length

        // skip a leading '/'
        if (root[toCut] == '/')
            ++toCut

        var slash = toCut
        var segmentStart = slash
        // The loop runs up to pathEnd, so anything after the path (query, fragment) is never
        // touched. pathEnd shrinks with every deletion to stay on the path's end.
        while (slash <= pathEnd) {
            // find end of current segment
            val endOfSegment: Int
            // The end of the path ends the last segment, which has no trailing '/'.
            if (slash == pathEnd) {
                endOfSegment = slash
            } else {
                if (root[slash] != '/') {
                    slash++
                    continue
                }
                // The segment end includes its '/' so that the separator is deleted along with the
                // segment.
                endOfSegment = slash + 1
            }
            if (slash == segmentStart + 1 && root[segmentStart] == '.') { // cut out '.'
                root.delete(segmentStart, endOfSegment)
                pathEnd -= endOfSegment - segmentStart
            } else {
                if (slash == segmentStart + 2 && root[segmentStart] == '.' && root[segmentStart + 1] == '.') {
                    // segment '..' found: remove it together with the segment before it
                    slash = root.lastIndexOf("/", segmentStart - 2) + 1 // index after the previous slash
                    // A ".." with no segment left before it is cut alone and never eats into the
                    // authority or scheme before toCut.
                    val fromCut = if (slash > toCut) slash else toCut
                    root.delete(fromCut, endOfSegment)
                    pathEnd -= endOfSegment - fromCut
                } else {
                    slash++
                }
                segmentStart = slash
            }
            // After a deletion, scanning resumes at the same index, because new text has moved
            // into it.
            slash = segmentStart
        }

        return root.toString()
    }

    /**
     * Resolves a given reference with a base URI.
     * Reference is converted to absolute URI using base URI.
     * The base URI is absolute and may contain "..", "." and so on,
     * the reference may be any kind of 'uri'.
     *
     * @see removeDotSegments
     * @param base The base uri with which the reference will be resolved against.
     * @param reference The reference in the form of the subdirectory
     * (or any other uri).
     * @return A resolved absolute uri that points to the reference.
     * If the reference is an empty string, base up to its fragment is returned.
     */
    fun resolveUri(base: String?, reference: String?): String {
        var base = base
        var reference = reference
        val resolvedUri = StringBuilder()
        // A null base or reference is treated as an empty string.
        base = base ?: ""
        reference = reference ?: ""

        val referenceIndices = splitUriIndices(reference)
        // A reference with its own scheme ignores the base entirely. Only its dot segments are
        // removed.
        if (referenceIndices[0] != -1) { // absolute reference uri (any uri with 'scheme')
            resolvedUri.append(reference)
            return removeDotSegments(resolvedUri, referenceIndices[1], referenceIndices[2])
        }

        val rootIndices = splitUriIndices(base)
        // An empty reference or one that starts with '#' keeps the whole base up to its fragment.
        if (referenceIndices[3] == 0) // reference is empty or only a fragment
            return resolvedUri.append(base, 0, rootIndices[3]).append(reference).toString()
        // A reference that starts with '?' keeps the base path and replaces the query and
        // fragment.
        if (referenceIndices[2] == 0) // reference starts with a query
            return resolvedUri.append(base, 0, rootIndices[2]).append(reference).toString()
        // Without a scheme, a non-zero authority end means the reference starts with "//". Its
        // indices are then shifted by the length of the copied "scheme:" prefix.
        if (referenceIndices[1] != 0) {
            // reference has its own authority: keep only the base's scheme
            return removeDotSegments(
                    resolvedUri.append(base, 0, rootIndices[0] + 1).append(reference), referenceIndices[1] + rootIndices[0] + 1, rootIndices[0] + 1 + referenceIndices[2])
        }
        // absolute path: keep the base's scheme and authority
        if (reference[referenceIndices[1]] == '/')
            return removeDotSegments(resolvedUri.append(base, 0, rootIndices[1])
                    .append(reference), rootIndices[1], rootIndices[1] + referenceIndices[2])
        // base has an authority but no path: add '/' before the reference
        if (rootIndices[0] + 2 < rootIndices[1] && rootIndices[1] == rootIndices[2])
            return removeDotSegments(resolvedUri.append(base, 0, rootIndices[1])
                    .append('/')
                    .append(reference), rootIndices[1], rootIndices[1] + referenceIndices[2] + 1)

        // relative path: replace the last segment of the base path
        val last = base.lastIndexOf('/', rootIndices[2] - 1)
        // With no '/' in the base path, the reference replaces the whole path.
        val slashIdx = if (last == -1) rootIndices[1] else last + 1
        return removeDotSegments(resolvedUri.append(base, 0, slashIdx).append(reference), rootIndices[1], slashIdx + referenceIndices[2])
    }

    @JvmStatic
    fun vibrateTick() {
        // API 31 and up plays the low-tick primitive only where the vibrator supports it, and does
        // nothing otherwise. Older versions use a fixed 20 ms buzz.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = App.contextHolder.appContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            val vibrator = vibratorManager.defaultVibrator
            if (vibrator.areAllPrimitivesSupported(VibrationEffect.Composition.PRIMITIVE_LOW_TICK)) {
                val vibe = VibrationEffect.startComposition()
                        .addPrimitive(VibrationEffect.Composition.PRIMITIVE_LOW_TICK)
                        .compose()
                val combinedEffect = CombinedVibration.createParallel(vibe)
                vibratorManager.vibrate(combinedEffect)
            }
        } else {
            val vibrator = App.contextHolder.appContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(20)
        }
    }
}
