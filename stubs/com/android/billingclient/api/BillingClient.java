// Stand-in for Play Billing's BillingClient (not served here; class literal only, no purchase goes through).
package com.android.billingclient.api;

/**
 * No methods here; Play Billing's BillingClient declares connection, query and purchase calls, and
 * its Builder sets a listener and builds a client.
 */
public abstract class BillingClient {
    public static final class Builder {
    }
}
