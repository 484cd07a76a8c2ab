// Stand-in for Play Billing's PurchaseHistoryRecord (not served here; class literal only, no purchase goes through).
package com.android.billingclient.api;

/**
 * No members here; Play Billing's record is built from purchase JSON and a signature and exposes
 * its token and time.
 */
public class PurchaseHistoryRecord {
}
