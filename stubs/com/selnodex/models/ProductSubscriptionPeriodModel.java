// Stand-in for the Selnodex purchases SDK's subscription period (not served here).
package com.selnodex.models;

public final class ProductSubscriptionPeriodModel {
}
