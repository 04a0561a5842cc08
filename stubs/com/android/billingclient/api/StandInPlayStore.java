/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing 7, not served). Play is not
 * rebuilt: this store knows the app's products and their prices, connects at once, answers every
 * purchase flow "user cancelled" and owns nothing, so the user stays unpaid. Only a test's own call
 * to grant() records a purchase; the connected clients' purchase listeners then hear of it, as
 * after a completed purchase. Listeners are called on the main thread, as Play calls them.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StandInPlayStore {
    private static final Map<String, ProductDetails> CATALOGUE = new LinkedHashMap<>();
    private static final List<Purchase> OWNED = new CopyOnWriteArrayList<>();
    private static final List<Client> CLIENTS = new CopyOnWriteArrayList<>();

    static {
        subscription("monthly_premium_ios4", plan("P1M", "₹590.00", 590_000_000L));
        subscription("6month_premium_ios4",
                Arrays.asList(new ProductDetails.PricingPhase("Free", 0L, "P3D"), phase("P6M", "₹1,650.00", 1_650_000_000L)),
                plan("P6M", "₹1,650.00", 1_650_000_000L));
        subscription("6month_premium_introductory", plan("P6M", "₹999.00", 999_000_000L));
        subscription("6month_premium_yearly_annual_india", plan("P6M", "₹999.00", 999_000_000L));
        CATALOGUE.put("rstream_premium__iap_ios4", new ProductDetails("rstream_premium__iap_ios4", BillingClient.ProductType.INAPP,
                new ProductDetails.OneTimePurchaseOfferDetails(phase(null, "₹4,900.00", 4_900_000_000L)), null));
    }

    private StandInPlayStore() {
    }

    private static ProductDetails.PricingPhase phase(String period, String price, long micros) {
        return new ProductDetails.PricingPhase(price, micros, period);
    }

    private static List<ProductDetails.PricingPhase> plan(String period, String price, long micros) {
        return Collections.singletonList(phase(period, price, micros));
    }

    @SafeVarargs
    private static void subscription(String id, List<ProductDetails.PricingPhase>... offers) {
        List<ProductDetails.SubscriptionOfferDetails> details = new ArrayList<>();
        for (int i = 0; i < offers.length; i++) {
            details.add(new ProductDetails.SubscriptionOfferDetails(id + ":offer" + i, offers[i]));
        }
        CATALOGUE.put(id, new ProductDetails(id, BillingClient.ProductType.SUBS, null, details));
    }

    /** For tests only: the user now owns the product, as after a completed purchase. */
    public static void grant(String productId) {
        Purchase purchase = new Purchase(productId, UUID.randomUUID().toString());
        OWNED.add(purchase);
        BillingResult ok = result(BillingClient.BillingResponseCode.OK, "");
        for (Client client : CLIENTS) {
            post(() -> client.purchasesListener.onPurchasesUpdated(ok, Collections.singletonList(purchase)));
        }
    }

    /** For tests only: the user owns nothing again. */
    public static void forgetPurchases() {
        OWNED.clear();
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static final class Client extends BillingClient {
        final PurchasesUpdatedListener purchasesListener;
        private boolean ready;

        Client(PurchasesUpdatedListener purchasesListener) {
            this.purchasesListener = purchasesListener;
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            // A client may connect again here after endConnection(), while a Play BillingClient
            // that has been ended cannot be reused.
            ready = true;
            CLIENTS.add(this);
            post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
        }

        @Override
        public void endConnection() {
            ready = false;
            CLIENTS.remove(this);
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            // Answers OK even when the client is not ready, as queryPurchasesAsync and
            // acknowledgePurchase also do here, where Play Billing answers SERVICE_DISCONNECTED on
            // a client that is not connected.
            List<ProductDetails> found = new ArrayList<>();
            for (QueryProductDetailsParams.Product product : params.products) {
                ProductDetails details = CATALOGUE.get(product.productId);
                if (details != null && details.getProductType().equals(product.productType)) {
                    found.add(details);
                }
            }
            post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            List<Purchase> owned = new ArrayList<>();
            for (Purchase purchase : OWNED) {
                ProductDetails details = CATALOGUE.get(purchase.getProducts().get(0));
                // A granted product that is missing from the catalogue is returned for every
                // product type asked for, while Play Billing returns only purchases of the queried
                // type.
                if (details == null || details.getProductType().equals(params.productType)) {
                    owned.add(purchase);
                }
            }
            post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!ready) {
                return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
            }
            post(() -> purchasesListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User cancelled"), null));
            return result(BillingResponseCode.OK, "");
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            for (Purchase purchase : OWNED) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledge();
                }
            }
            post(() -> listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, "")));
        }
    }
}
