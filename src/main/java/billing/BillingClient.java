/*
 * Wraps one Play Billing client. Every request passes through whenReady, which runs it at once on
 * a ready client or queues it behind a single connection attempt. queryDetails turns a product id
 * into the first ProductDetails Play returns. purchase and f both start from queryDetails:
 * purchase launches the purchase flow, and f builds a price string for onboarding. Purchase
 * updates arrive at onPurchasesUpdated, which first hands them to two ResultHandlers and then
 * records matching monthly purchases through handlePurchase. pending and connecting are shared
 * between whenReady and its connection listener.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.core.ResultHandler;
import app.core.ServiceAdapter;
import app.premium.PricesCallback;
import app.support.CallbackHolder;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * The app's one Play Billing wrapper (the code also names it billing.PremiumBilling,
 * billing.BillingHelper, billing.BillingManager, subscription.BillingManager, B1.i_2 and, for the
 * onboarding price query, F1.e_2). Plan types: "lifetime" is the one-time product, any other
 * ("monthly", "6month", "sixmonthIntro") a subscription. Purchases completed in Play come back to
 * onPurchasesUpdated and are recorded by handlePurchase in the "ai.art.generator.maker" file.
 * Every failure is only logged.
 */
public class BillingClient implements PurchasesUpdatedListener {
    public final SharedPreferences preferences;
    public final Context context;
    public final Activity activity;
    public final com.android.billingclient.api.BillingClient client;
    /**
     * pending holds actions waiting for the connection; whenReady fills it and setup empties it,
     * successful or not. connecting is true from startConnection until setup finishes or the
     * service disconnects.
     */
    private final List<Runnable> pending = new ArrayList<>();
    private boolean connecting;

    public BillingClient(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.preferences = context.getSharedPreferences("ai.art.generator.maker", 0);
        // The client reports purchases to this object's onPurchasesUpdated. Play Billing's builder
        // rejects a client without pending-purchase support, which is enabled here for one-time
        // products only.
        this.client = com.android.billingclient.api.BillingClient.newBuilder(context).setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
    }

    private static String productType(String planType) {
        // Only the exact string "lifetime" maps to INAPP. Every other value, null included, maps
        // to SUBS; for example, "sixmonthIntro" gives SUBS.
        return "lifetime".equals(planType) ? com.android.billingclient.api.BillingClient.ProductType.INAPP
                : com.android.billingclient.api.BillingClient.ProductType.SUBS;
    }

    /** Runs the action once the client is connected, connecting first when needed. */
    private void whenReady(Runnable action) {
        // While a connection is in progress, an action queues even if the client already reports
        // ready. It then runs after the actions queued before it.
        if (client.isReady() && !connecting) {
            action.run();
            return;
        }
        pending.add(action);
        if (connecting) {
            return;
        }
        // Only the first caller starts a connection; later callers return above and wait on this
        // attempt.
        connecting = true;
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                connecting = false;
                // The queue is copied and cleared before the result is checked. On a failed setup
                // every queued action is dropped and never runs, and the next whenReady starts a
                // fresh attempt.
                List<Runnable> actions = new ArrayList<>(pending);
                pending.clear();
                if (result.getResponseCode() != com.android.billingclient.api.BillingClient.BillingResponseCode.OK) {
                    Timber.Forest.d("billing setup failed: " + result.getDebugMessage());
                    return;
                }
                for (Runnable queued : actions) {
                    queued.run();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect only clears the flag. Anything still in pending stays there until a
                // later whenReady starts a new connection whose setup succeeds.
                connecting = false;
            }
        });
    }

    /**
     * Asks Play for the product's details and hands them to the listener, if any, and to the
     * callback, if Play knows the product.
     */
    private void queryDetails(String productId, String type, ProductDetailsResponseListener listener, DetailsCallback callback) {
        whenReady(() -> client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId).setProductType(type).build())).build(), (result, list) -> {
            // The listener always sees Play's raw answer, failures included. The callback gets
            // only the first entry of a non-empty OK list, since a single product was asked for.
            try {
                if (listener != null) {
                    listener.onProductDetailsResponse(result, list);
                }
                if (result.getResponseCode() == com.android.billingclient.api.BillingClient.BillingResponseCode.OK
                        && list != null && !list.isEmpty()) {
                    callback.onDetails(list.get(0));
                } else {
                    Timber.Forest.d("no product details for " + productId + ": " + result.getDebugMessage());
                }
            } catch (Exception e) {
                // Exceptions from the listener or the callback are caught and logged here, so they
                // never reach purchase or f.
                Timber.Forest.e(e);
            }
        }));
    }

    private interface DetailsCallback {
        void onDetails(ProductDetails details);
    }

    /** Starts Play's purchase flow for the product; type is "lifetime", "monthly" or "6month". */
    public void purchase(Context context, String productId, String type) {
        try {
            // A non-Activity context falls back to the Activity given at construction, which
            // launchBillingFlow needs.
            Activity host = context instanceof Activity ? (Activity) context : activity;
            queryDetails(productId, productType(type), null, details -> {
                BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details);
                List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
                // A subscription sends its first offer's token. A one-time product has no
                // subscription offers, so no token is set.
                if (offers != null && !offers.isEmpty()) {
                    params.setOfferToken(offers.get(0).getOfferToken());
                }
                BillingResult result = client.launchBillingFlow(host, BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(Collections.singletonList(params.build())).build());
                Timber.Forest.d("purchase flow " + productId + ": " + result.getResponseCode());
            });
        } catch (Exception e) {
            // This catch covers only failures while queuing the request; errors inside the details
            // callback are logged by queryDetails.
            Timber.Forest.e(e);
        }
    }

    /**
     * Records a completed purchase: acknowledges it and sets "purchased" (tag "premiumIAP"),
     * "sixMonthSubscribed" ("sixmonth") or "monthlySubscribed" (any other tag).
     */
    public void handlePurchase(Purchase purchase, String tag) {
        // Pending or unspecified purchases return here, so nothing is acknowledged or stored until
        // Play reports PURCHASED.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        if (!purchase.isAcknowledged()) {
            client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                    new CallbackHolder(this, 0));
        }
        // The flag is written right away, without waiting for the acknowledgement's result. Tag
        // "sixmonth" sets sixMonthSubscribed, while "monthly" or any unknown tag sets
        // monthlySubscribed.
        String key = "premiumIAP".equals(tag) ? "purchased" : "sixmonth".equals(tag) ? "sixMonthSubscribed" : "monthlySubscribed";
        preferences.edit().putBoolean(key, true).apply();
    }

    /**
     * The purchases listener: the one-time product and the six-month plan are recorded by the
     * code's own listeners (ResultHandler, its default kind and kind 7), the monthly plan here.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Both ResultHandlers get the raw result and list before this method's own check, so they
        // also see cancelled or failed updates and a null list.
        new ResultHandler(6, context, this).onPurchasesUpdated(result, purchases);
        new ResultHandler(7, context, this).onPurchasesUpdated(result, purchases);
        if (result.getResponseCode() != com.android.billingclient.api.BillingClient.BillingResponseCode.OK || purchases == null) {
            Timber.Forest.d("purchase not completed: " + result.getResponseCode() + " " + result.getDebugMessage());
            return;
        }
        for (Purchase purchase : purchases) {
            // Only each purchase's first product id is compared, against the stored monthly id or
            // the default when none is stored.
            if (purchase.getProducts().get(0).equals(preferences.getString("monthly_premiumId", "monthly_premium_ios4"))) {
                handlePurchase(purchase, "monthly");
            }
        }
    }

    /**
     * The onboarding price query (written f where the code calls it): the code's product-details
     * listener (ServiceAdapter.c) keeps the prices in the onboarding screen's preferences; then the
     * product's price as "price b;b micros", and for a subscription "c;c period", plus "c;c trial
     * period" when the product has a trial offer before its base plan, goes to the callback.
     */
    public void f(Activity activity, String planKey, String productId, PricesCallback callback) {
        try {
            // The ServiceAdapter is the raw-result listener, so it runs before the payload
            // callback and also on failed or empty answers.
            queryDetails(productId, productType(planKey), new ServiceAdapter(new k.f_2(planKey, activity), new String[1]), details -> {
                String payload;
                List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
                if (offers == null || offers.isEmpty()) {
                    ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
                    // A one-time product's payload has no "c;c" part, for example
                    // "$9.99b;b9990000".
                    payload = offer.getFormattedPrice() + "b;b" + offer.getPriceAmountMicros();
                } else {
                    // With two or more offers, the second offer's first phase is priced and the
                    // first offer's first phase supplies the trial period. Offers [P1W trial,
                    // $4.99 P1M base] give "$4.99b;b4990000c;cP1Mc;cP1W", and a single offer gives
                    // "$4.99b;b4990000c;cP1M".
                    ProductDetails.PricingPhase phase = offers.get(offers.size() > 1 ? 1 : 0).getPricingPhases().getPricingPhaseList().get(0);
                    payload = phase.getFormattedPrice() + "b;b" + phase.getPriceAmountMicros() + "c;c" + phase.getBillingPeriod();
                    if (offers.size() > 1) {
                        payload += "c;c" + offers.get(0).getPricingPhases().getPricingPhaseList().get(0).getBillingPeriod();
                    }
                }
                // The callback runs only when Play returned the product and the payload was built.
                // On any failure nothing reaches it, and the exception is logged by queryDetails.
                callback.onPricesLoaded(payload);
            });
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
    }
}
