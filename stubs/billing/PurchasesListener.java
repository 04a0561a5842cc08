/*
 * Stand-in for Play Billing's PurchasesUpdatedListener under the name the merged
 * app.core.ResultHandler implements (onPurchasesUpdated with billing.BillingResult): it is the
 * real listener, and hands Play's callback on to that method.
 */
package billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public interface PurchasesListener extends PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List list);

    @Override
    default void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List<Purchase> purchases) {
        onPurchasesUpdated(new BillingResult(billingResult), purchases);
    }
}
