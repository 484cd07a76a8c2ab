// Stand-in for the Facebook SDK's InAppPurchaseActivityLifecycleTracker purchase logging (not served here).
package billing;

import android.content.Context;

import java.util.List;

public final class PurchaseLogger {
    public static Object billingService;

    public static void logPurchases(Context context, List<String> purchases, boolean subscriptions) {
    }
}
