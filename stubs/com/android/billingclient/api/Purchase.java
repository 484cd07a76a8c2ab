// Stand-in for Play Billing's Purchase (not served here; class literal only, no purchase goes through).
package com.android.billingclient.api;

/**
 * No constructor or getters here; Play Billing's Purchase parses purchase JSON and exposes its
 * token and products.
 */
public class Purchase {
    public static class PurchasesResult {
    }
}
