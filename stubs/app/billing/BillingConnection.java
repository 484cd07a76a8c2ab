// Stand-in for the Facebook SDK's InAppPurchaseBillingClientWrapper (not served here).
package app.billing;

import android.content.Context;

import java.lang.reflect.Method;

public class BillingConnection {
    public static BillingConnection connection;

    /**
     * Every argument is dropped here; the SDK's wrapper keeps them to query purchases and SKU
     * details.
     */
    public BillingConnection(Context context, Object client, Class<?> billingClientClass, Class<?> purchaseResultClass,
            Class<?> purchaseClass, Class<?> skuDetailsClass, Class<?> purchaseHistoryRecordClass,
            Class<?> skuDetailsResponseListenerClass, Class<?> purchaseHistoryResponseListenerClass,
            Method queryPurchasesMethod, Method getPurchaseListMethod, Method getOriginalJsonMethod,
            Method getOriginalJsonSkuMethod, Method getOriginalJsonPurchaseHistoryMethod,
            Method querySkuDetailsAsyncMethod, Method queryPurchaseHistoryAsyncMethod, BillingBridge bridge) {
    }
}
