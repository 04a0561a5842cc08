/*
 * Stand-in for Play Billing's PricingPhase as the one-time-purchase helper reads it
 * (app.billing.BillingHandler): formatted price, billing period and amount in micros.
 */
package app.store;

import com.android.billingclient.api.ProductDetails;

public final class PurchaseDetail {
    public final String formattedPrice;
    public final String billingPeriod;
    public final long priceAmount;

    public PurchaseDetail(ProductDetails.PricingPhase phase) {
        this.formattedPrice = phase.getFormattedPrice();
        this.billingPeriod = phase.getBillingPeriod();
        this.priceAmount = phase.getPriceAmountMicros();
    }
}
