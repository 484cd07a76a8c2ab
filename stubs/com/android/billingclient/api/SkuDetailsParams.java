// Stand-in for Play Billing's SkuDetailsParams (not served here; class literal only, no purchase goes through).
package com.android.billingclient.api;

/**
 * Empty here; Play Billing's Builder sets the SKU list and type and builds the parameters.
 */
public class SkuDetailsParams {
    public static class Builder {
    }
}
