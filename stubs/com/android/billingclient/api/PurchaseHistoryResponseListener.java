// Stand-in for Play Billing's PurchaseHistoryResponseListener (not served here; class literal only, no purchase goes through).
package com.android.billingclient.api;

/**
 * No callback here; Play Billing's interface declares onPurchaseHistoryResponse with a result and
 * the records.
 */
public interface PurchaseHistoryResponseListener {
}
