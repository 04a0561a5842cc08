/*
 * Stand-in for a Play Billing type under the name the merged one-time-purchase pieces
 * (app/billing/BillingHandler) use for it; Play Billing is not served (see StandInPlayStore).
 */
package app.store;

/** BillingClient. */
public class StoreClient {
}
