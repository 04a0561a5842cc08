/*
 * Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails under the name R8 gave it in
 * the merged app.core.ServiceAdapter: its pricing phases (b), whose list (a) holds n_2 phases.
 */
package F1;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

public final class o_2 {
    public final Phases b;

    public o_2(ProductDetails.SubscriptionOfferDetails offer) {
        List phases = new ArrayList();
        for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
            phases.add(new n_2(phase));
        }
        this.b = new Phases(phases);
    }

    /** Play Billing's PricingPhases. */
    public static final class Phases {
        public final List a;

        Phases(List a) {
            this.a = a;
        }
    }
}
