// Stand-in for Play Billing's SkuDetailsResponseListener (not served here; class literal only, no purchase goes through).
package com.android.billingclient.api;

/**
 * No callback here; Play Billing's interface declares onSkuDetailsResponse with a result and the
 * details.
 */
public interface SkuDetailsResponseListener {
}
