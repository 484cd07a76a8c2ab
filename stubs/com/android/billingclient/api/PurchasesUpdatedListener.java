// Stand-in for Play Billing's PurchasesUpdatedListener (not served here; class literal only, no purchase goes through).
package com.android.billingclient.api;

/**
 * No callback here; Play Billing's interface declares onPurchasesUpdated with a result and the
 * purchases.
 */
public interface PurchasesUpdatedListener {
}
