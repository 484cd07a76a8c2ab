// Stand-in for the Selnodex purchases SDK's purchaser info (not served here).
package com.selnodex.models;

public final class PurchaserInfoModel {
    /** Whether the purchaser has an active subscription. */
    public final boolean active;

    public PurchaserInfoModel(boolean active) {
        this.active = active;
    }
}
