// Stand-in for the Selnodex purchases SDK's paywall (not served here).
package com.selnodex.models;

import java.util.List;

public final class PaywallModel {
    public final String developerId;
    public final List<ProductModel> products;

    public PaywallModel(String developerId, List<ProductModel> products) {
        this.developerId = developerId;
        this.products = products;
    }
}
