// Stand-in for the Facebook SDK's InAppPurchaseSkuDetailsWrapper (not served here).
package app.billing;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

public class BillingBridge {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static BillingBridge instance;
    public final Class<?> paramsClass;

    /**
     * Only paramsClass is kept; the SDK's wrapper also keeps the builder class and methods to
     * build params.
     */
    public BillingBridge(Class<?> paramsClass, Class<?> builderClass, Method newBuilder, Method setType, Method setSkusList,
            Method build) {
        this.paramsClass = paramsClass;
    }
}
