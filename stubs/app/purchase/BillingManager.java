/*
 * Stand-in for the billing helper of the developer's one-time-purchase library
 * (com.aravind.onetimepurchase, not in the repo, not served), which the merged pieces in
 * app/billing call. A purchase goes through the app's own wrapper, billing.BillingClient; the
 * library's price queries are not wired to any screen and do nothing here.
 */
package app.purchase;

import android.app.Activity;
import android.content.Context;

import app.store.StoreClient;

public class BillingManager {
    public StoreClient client;

    public void launchPurchase(Context context, String productId, String type) {
        new billing.BillingClient(context, context instanceof Activity ? (Activity) context : null).purchase(context, productId, type);
    }

    public void queryProductDetails(Context context, String productType, StoreClient client) {
    }

    public void queryPrice(String planKey, String productType) {
    }
}
