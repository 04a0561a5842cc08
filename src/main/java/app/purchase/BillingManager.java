/*
 * Owns a Play Billing client for the one-time-purchase helper and turns product-detail queries
 * into either a purchase flow or BillingHandler callbacks. The constructor builds the client and
 * starts its connection. The launch, period and price methods each query one product by id and
 * type. Period and price answers are wrapped as ProductItem and app.store.BillingResult before
 * they reach the handler's onPurchasesUpdated.
 */
package app.purchase;

import android.app.Activity;
import android.content.Context;

import app.billing.BillingHandler;
import app.billing.SkuCallback;
import app.premium.PremiumHolder;
import app.store.ProductItem;
import app.store.PurchasesUpdatedListener;
import app.store.StoreClient;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.aravind.onetimepurchase.PremiumOneTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The billing side of the one-time-purchase helper (PremiumOneTime): its Play Billing client
 * (connected when made), the price queries whose answers go to BillingHandler listeners, and the
 * purchase flow. The helper keeps no purchase state: what is bought is seen by the app's own
 * purchase queries.
 */
public final class BillingManager {
    public final StoreClient client;
    public final PremiumOneTime owner;
    /** Gets the prices that queryPrice finds. */
    public final SkuCallback prices;

    public BillingManager(Context context, PremiumOneTime owner, SkuCallback prices) {
        this.owner = owner;
        this.prices = prices;
        // The library's build requires pending purchases to be enabled; here only one-time
        // products allow them.
        this.client = new StoreClient(BillingClient.newBuilder(context)
                .setListener((result, purchases) -> {
                })
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build());
        this.client.billing.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(com.android.billingclient.api.BillingResult result) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /** Opens Play's purchase flow (context: the activity) for the product's first offer. */
    public void launchPurchase(Context context, String productId, String plan) {
        // Only "lifetime" is an in-app product; every other plan is queried as a subscription. A
        // null plan throws here.
        String type = plan.equals("lifetime") ? BillingClient.ProductType.INAPP : BillingClient.ProductType.SUBS;
        query(client, productId, type, (result, list) -> {
            // A failed query or an unknown product id ends quietly, with no flow launched.
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || list.isEmpty()) {
                return;
            }
            // Only the first returned details are used, and for a subscription only its first
            // offer's token. An in-app product has no subscription offers, so no token is set.
            ProductDetails details = list.get(0);
            BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
            if (details.getSubscriptionOfferDetails() != null) {
                params.setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken());
            }
            // context must be an Activity: the purchase flow needs one, and the cast throws
            // otherwise.
            client.billing.launchBillingFlow((Activity) context,
                    BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params.build())).build());
        });
    }

    /** The subscription's billing period, which the helper stores and shows (BillingHandler mode 0). */
    public void queryProductDetails(Context context, String productId, StoreClient client) {
        // Unlike the other queries, this one runs on the client passed in, not on this manager's.
        // The one-slot array and "sixmonthPeriod" go to BillingHandler mode 0.
        query(client, productId, BillingClient.ProductType.SUBS,
                items(new BillingHandler(this, new String[1], "sixmonthPeriod", new PremiumHolder(owner), 0)));
    }

    /** The subscription's price of that price type, handed to the price callback (BillingHandler). */
    public void queryPrice(String priceType, String productId) {
        // Runs on this manager's client; the answer reaches prices through BillingHandler mode 1
        // under the given price type.
        query(client, productId, BillingClient.ProductType.SUBS, items(new BillingHandler(this, new String[1], priceType, prices, 1)));
    }

    /**
     * Every query asks for exactly one product id of one type.
     */
    private static void query(StoreClient client, String productId, String type, ProductDetailsResponseListener listener) {
        List<QueryProductDetailsParams.Product> products = Collections.singletonList(
                QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(type).build());
        client.billing.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(), listener);
    }

    /** Hands the queried products to the listener as the helper reads them. */
    private static ProductDetailsResponseListener items(PurchasesUpdatedListener listener) {
        // Every ProductDetails becomes a ProductItem in the same order, and the result is wrapped
        // too. An empty list reaches the listener as an empty item list, so the listener must
        // check the result.
        return (result, list) -> {
            ArrayList items = new ArrayList();
            for (ProductDetails details : list) {
                items.add(new ProductItem(details));
            }
            listener.onPurchasesUpdated(new app.store.BillingResult(result), items);
        };
    }
}
