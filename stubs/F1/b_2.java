/*
 * Stand-in for Play Billing's AcknowledgePurchaseResponseListener under the name R8 gave it
 * (app.support.CallbackHolder implements it with i): it is the real listener, and hands Play's
 * callback on to i with the result under its R8 name (j_2).
 */
package F1;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

public interface b_2 extends AcknowledgePurchaseResponseListener {
    void i(j_2 billingResult);

    @Override
    default void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        i(new j_2(billingResult));
    }
}
