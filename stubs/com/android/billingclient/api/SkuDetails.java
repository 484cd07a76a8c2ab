// Stand-in for Play Billing's SkuDetails (not served here; class literal only, no purchase goes through).
package com.android.billingclient.api;

/**
 * No members here; Play Billing's SkuDetails parses product JSON and exposes SKU, title and price.
 */
public class SkuDetails {
}
