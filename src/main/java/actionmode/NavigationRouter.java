/*
 * Records whether one Play product is owned, as a boolean preference, once a Play Billing
 * connection is up. The caller fills the untyped fields before onBillingSetupFinished runs,
 * because it casts store and prefs. It derives the flag key and the product type from the plan in
 * context, then queries purchases. The answer either goes to ServiceAdapter or is matched against
 * the product id in items and written. Either way the callback then ends the connection, so every
 * check needs a fresh connection.
 */
package actionmode;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import app.core.ServiceAdapter;

import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;

import timber.log.Timber;

/**
 * Ownership check for one product (OnBoardingMainActivity.launchBillingFlow): once the Play client
 * in store is connected, it asks for the user's purchases of that kind and records whether items
 * (the product id) is owned, under the flag of its plan type (context: "lifetime" sets
 * "purchased", "monthly" "monthlySubscribed", "6month" "sixMonthSubscribed"), then disconnects.
 * The fields hold what each caller puts there: prefs is the activity (or the preferences
 * themselves), billing the app's billing wrapper for PurchaseDialogListener.
 */
public final class NavigationRouter implements BillingClientStateListener {
    public Object prefs;
    public Object store;
    public Object context;
    public Object items;
    public Object billing;

    /**
     * prefs may be the preferences themselves or any Context. For a Context, the file named after
     * the package is opened in private mode (0). Any other object fails the cast.
     */
    private SharedPreferences preferences() {
        if (prefs instanceof SharedPreferences) {
            return (SharedPreferences) prefs;
        }
        Context owner = (Context) prefs;
        return owner.getSharedPreferences(owner.getPackageName(), 0);
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        BillingClient client = (BillingClient) store;
        // A failed setup only logs. No query runs, no flag is written, and the stored flag keeps
        // its last value.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Timber.Forest.d("ownership check not connected: " + result.getDebugMessage());
            return;
        }
        String type = String.valueOf(context);
        // Any plan other than "lifetime" or "monthly" falls to the six-month key. "6month" does,
        // and so does a null context, which String.valueOf turns into "null".
        String key = type.equals("lifetime") ? "purchased" : type.equals("monthly") ? "monthlySubscribed" : "sixMonthSubscribed";
        // The one-time product of the onboarding screen: the code's purchases-query listener
        // (ServiceAdapter.f) records it through the screen's billing wrapper.
        PurchasesResponseListener lifetime = type.equals("lifetime") && prefs instanceof OnBoardingMainActivity
                ? new ServiceAdapter(((OnBoardingMainActivity) prefs).billingHelper, prefs) : null;
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType(type.equals("lifetime") ? BillingClient.ProductType.INAPP : BillingClient.ProductType.SUBS).build(),
                (queryResult, purchases) -> {
                    // A lifetime check whose prefs is not the onboarding activity takes the else
                    // branch and writes "purchased" itself. The ServiceAdapter path writes no flag
                    // here.
                    if (lifetime != null) {
                        lifetime.onQueryPurchasesResponse(queryResult, purchases);
                    } else if (queryResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        boolean owned = false;
                        // A purchase counts only if the product id is among its products and its
                        // state is PURCHASED. A pending purchase therefore counts as not owned,
                        // and an empty list gives false.
                        for (Purchase purchase : purchases) {
                            owned |= purchase.getProducts().contains(String.valueOf(items))
                                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
                        }
                        // False is written too, so a lost ownership clears an earlier true. A
                        // failed query writes nothing.
                        preferences().edit().putBoolean(key, owned).apply();
                    }
                    client.endConnection();
                });
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    /**
     * The fragment store's look-up by a fragment's "who" (app.hub.DelegateHolder's permission
     * result): this router holds no fragments, so none is found.
     */
    public Object findFragment(String who) {
        return null;
    }
}
