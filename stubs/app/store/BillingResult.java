/*
 * Stand-in for Play Billing's BillingResult as the one-time-purchase helper reads it
 * (app.billing.BillingHandler: the response code as a field), made from the Play Billing
 * stand-in's result.
 */
package app.store;

public final class BillingResult {
    public final int responseCode;

    public BillingResult(com.android.billingclient.api.BillingResult result) {
        this.responseCode = result.getResponseCode();
    }
}
