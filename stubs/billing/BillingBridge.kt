// Stand-in for the Facebook SDK's InAppPurchaseEventManager (billing reflection bridge; not served here).
package billing

import android.content.Context
import java.lang.reflect.Method

/**
 * Every method here returns an empty list, null or false, unlike the Facebook SDK, which reaches
 * the billing service through reflection.
 */
object BillingBridge {
    @JvmField var packageName: String? = null

    fun filterPurchases(purchases: List<String>): List<String> = ArrayList()

    fun getPurchases(context: Context, service: Any?, type: String): List<String> = ArrayList()

    fun loadClass(context: Context, className: String): Class<*>? = null

    fun findMethod(clazz: Class<*>, methodName: String): Method? = null

    fun isBillingSupported(context: Context, service: Any, type: String): Boolean = false

    fun invokeMethod(context: Context, className: String, methodName: String, obj: Any?, args: Array<Any?>): Any? = null
}
