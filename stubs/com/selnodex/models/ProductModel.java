// Stand-in for the Selnodex purchases SDK's product (not served here).
package com.selnodex.models;

public final class ProductModel {
    private final String vendorProductId;
    private final String localizedTitle;
    private final String localizedPrice;
    private final String localizedSubscriptionPeriod;
    private final Boolean introductoryOfferEligibility;

    public ProductModel(String vendorProductId, String localizedTitle, String localizedPrice,
                        String localizedSubscriptionPeriod, Boolean introductoryOfferEligibility) {
        this.vendorProductId = vendorProductId;
        this.localizedTitle = localizedTitle;
        this.localizedPrice = localizedPrice;
        this.localizedSubscriptionPeriod = localizedSubscriptionPeriod;
        this.introductoryOfferEligibility = introductoryOfferEligibility;
    }

    public String getVendorProductId() {
        return vendorProductId;
    }

    public String getLocalizedTitle() {
        return localizedTitle;
    }

    public String getLocalizedPrice() {
        return localizedPrice;
    }

    public String getLocalizedSubscriptionPeriod() {
        return localizedSubscriptionPeriod;
    }

    public Boolean getIntroductoryOfferEligibility() {
        return introductoryOfferEligibility;
    }
}
