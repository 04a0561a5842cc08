/*
 * Stand-in for Play Billing's BillingClient under the name the one-time-purchase helper uses
 * (app.billing.BillingHandler, app.purchase.BillingManager): the Play Billing stand-in's client.
 */
package app.store;

import com.android.billingclient.api.BillingClient;

public final class StoreClient {
    public final BillingClient billing;

    public StoreClient(BillingClient billing) {
        this.billing = billing;
    }
}
