/*
 * Immutable value pairing a discount's price and localized price with its subscription period and
 * count.
 */
package com.selnodex.internal.data.models

import com.selnodex.models.ProductSubscriptionPeriodModel

import java.math.BigDecimal

data class ProductDiscount(

    val price: BigDecimal,

    val numberOfPeriods: Int,

    val localizedPrice: String,

    val subscriptionPeriod: ProductSubscriptionPeriodModel

)
