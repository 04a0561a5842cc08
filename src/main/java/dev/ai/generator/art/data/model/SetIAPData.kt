/*
 * Carries the two plan prices to the premium pages. As a kotlinx serializable class, its property
 * names become the JSON keys six_month, monthly, price_real and price_real_curr.
 */
package dev.ai.generator.art.data.model

import kotlinx.serialization.Serializable

/**
 * The prices the premium pages show (PurchaseAction hands them over as JSON): the six-month and
 * the monthly plan, each as its price in micros and its display price. PremiumNewActivity names
 * the parts month, amount and currency: the secondary constructors take those names.
 */
@Serializable
data class SetIAPData(val six_month: Month, val monthly: Monthly) {
    /**
     * Same data with the arguments swapped: SetIAPData(monthly, month) calls the primary
     * constructor as (month, monthly).
     */
    constructor(monthly: Monthly, month: Month) : this(month, monthly)

    @Serializable
    data class Month(val price_real: Long, val price_real_curr: String) {
        // Takes currency first: Month("x", 1990000L) gives price_real 1990000 and price_real_curr
        // "x".
        constructor(currency: String, amount: Long) : this(amount, currency)
    }

    @Serializable
    data class Monthly(val price_real: Long, val price_real_curr: String) {
        constructor(currency: String, amount: Long) : this(amount, currency)
    }
}
