/*
 * Stand-in for Play Billing's BillingClientStateListener as the one-time-purchase helper names it
 * (app.billing.BillingHandler): hears the result of connecting.
 */
package app.store;

public interface BillingSetupListener {
    void onBillingResult(BillingResult result);
}
