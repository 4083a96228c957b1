/*
 * Carries a product's SKU together with its currency and price.
 */
package com.qualevel.wrd.model

class PurchaseInfo(
    val sku: String,
    val currency: String,
    val price: Double
)
