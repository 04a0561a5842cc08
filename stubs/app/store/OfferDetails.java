/*
 * Stand-in for Play Billing's SubscriptionOfferDetails as the one-time-purchase helper reads it
 * (app.billing.BillingHandler): its pricing phases (PurchaseDetail).
 */
package app.store;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

public final class OfferDetails {
    public final PricingPhases phases;

    public OfferDetails(ProductDetails.SubscriptionOfferDetails offer) {
        List phaseList = new ArrayList();
        for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
            phaseList.add(new PurchaseDetail(phase));
        }
        this.phases = new PricingPhases(phaseList);
    }

    /** Play Billing's PricingPhases. */
    public static final class PricingPhases {
        public final List phaseList;

        public PricingPhases(List phaseList) {
            this.phaseList = phaseList;
        }
    }
}
