/*
 * Stand-in for Play Billing's ProductDetails.PricingPhase under the name R8 gave it in the merged
 * app.core.ServiceAdapter: formatted price (a), billing period (d).
 */
package F1;

import com.android.billingclient.api.ProductDetails;

public final class n_2 {
    public final String a;
    public final String d;

    public n_2(ProductDetails.PricingPhase phase) {
        this.a = phase.getFormattedPrice();
        this.d = phase.getBillingPeriod();
    }
}
