/*
 * Stand-in for Play Billing's PurchasesResponseListener under the name R8 gave it
 * (app.core.ServiceAdapter implements it with f): it is the real listener, and hands Play's
 * callback on to f with the result under its R8 name (j_2).
 */
package F1;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public interface q_2 extends PurchasesResponseListener {
    void f(j_2 result, List purchases);

    @Override
    default void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        f(new j_2(billingResult), purchases);
    }
}
