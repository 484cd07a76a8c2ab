// Stand-in for the Selnodex purchases SDK (not served here). Paywalls and products come from products.tsv beside
// this file; purchaser info answers unpaid, a purchase never completes and restore finds nothing, unless a test
// calls setAccessForTest.
package com.selnodex;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.selnodex.errors.SelnodexError;
import com.selnodex.models.GoogleValidationResult;
import com.selnodex.models.PaywallModel;
import com.selnodex.models.ProductModel;
import com.selnodex.models.PurchaserInfoModel;
import com.selnodex.utils.SelnodexLogLevel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Selnodex {
    public interface ResultCallback<T> {
        void onResult(T result, SelnodexError error);
    }

    public interface PurchaseListener {
        void onResult(PurchaserInfoModel purchaserInfo, String purchaseToken, GoogleValidationResult validation,
                      ProductModel product, SelnodexError error);
    }

    private static Context context;
    private static SelnodexLogLevel logLevel = SelnodexLogLevel.NONE;
    private static boolean accessForTest;

    private Selnodex() {
    }

    public static void activate(Context appContext, String publicKey) {
        context = appContext;
    }

    public static void setLogLevel(SelnodexLogLevel level) {
        logLevel = level;
    }

    /** Only a test calls this: it makes purchaser info and purchases answer with an active subscription. */
    public static void setAccessForTest(boolean active) {
        accessForTest = active;
    }

    public static void getPaywalls(boolean forceUpdate, ResultCallback<List<PaywallModel>> callback) {
        try {
            callback.onResult(readPaywalls(), null);
        } catch (IOException e) {
            callback.onResult(null, new SelnodexError(e.toString()));
        }
    }

    public static void getPurchaserInfo(boolean forceUpdate, ResultCallback<PurchaserInfoModel> callback) {
        callback.onResult(new PurchaserInfoModel(accessForTest), null);
    }

    public static void restorePurchases(ResultCallback<PurchaserInfoModel> callback) {
        callback.onResult(new PurchaserInfoModel(accessForTest),
                accessForTest ? null : new SelnodexError("No purchases to restore"));
    }

    /** Answers on the main looper, as a store dialog would after the user leaves it. */
    public static void makePurchase(Activity activity, ProductModel product, Object updateParams, PurchaseListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (accessForTest) {
                listener.onResult(new PurchaserInfoModel(true), "test-token", null, product, null);
            } else {
                listener.onResult(null, null, null, product, new SelnodexError("Purchase not completed"));
            }
        });
    }

    /** products.tsv: one product a line, tab-separated: paywall id, vendor product id, title, price, period, intro offer. */
    static List<PaywallModel> readPaywalls() throws IOException {
        Map<String, List<ProductModel>> byPaywall = new LinkedHashMap<>();
        InputStream in = Selnodex.class.getResourceAsStream("products.tsv");
        if (in == null) {
            throw new IOException("products.tsv missing");
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] cols = line.split("\t");
                byPaywall.computeIfAbsent(cols[0], k -> new ArrayList<>())
                        .add(new ProductModel(cols[1], cols[2], cols[3], cols[4], Boolean.parseBoolean(cols[5])));
            }
        }
        List<PaywallModel> paywalls = new ArrayList<>();
        for (Map.Entry<String, List<ProductModel>> entry : byPaywall.entrySet()) {
            paywalls.add(new PaywallModel(entry.getKey(), entry.getValue()));
        }
        return paywalls;
    }
}
