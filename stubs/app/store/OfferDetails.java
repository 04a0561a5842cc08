/*
 * Stand-in for a Play Billing type under the name the merged one-time-purchase pieces
 * (app/billing/BillingHandler) use for it; Play Billing is not served (see StandInPlayStore).
 */
package app.store;

import java.util.List;

/** SubscriptionOfferDetails with its pricing phases. */
public class OfferDetails {
    public Phases phases;

    public static class Phases {
        public List phaseList;
    }
}
