/*
 * Stand-in for Play Billing's BillingResult under the name the merged purchase listener
 * (app.core.ResultHandler, billing.PurchasesListener) reads it: the response code as a field.
 * Made from the Play Billing stand-in's result.
 */
package billing;

public final class BillingResult {
    public final int responseCode;

    public BillingResult(com.android.billingclient.api.BillingResult result) {
        this.responseCode = result.getResponseCode();
    }
}
