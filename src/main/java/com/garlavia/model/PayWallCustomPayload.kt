/*
 * Holds one mutable, nullable is_freemium flag, with data-class equality and copy.
 */
package com.garlavia.model

data class PayWallCustomPayload(
    var is_freemium: Boolean?
)
