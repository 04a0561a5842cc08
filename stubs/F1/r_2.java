/*
 * Stand-in for Play Billing's ProductDetailsResponseListener under the name R8 gave it
 * (app.core.ServiceAdapter implements it with c): it is the real listener, and hands Play's
 * callback on to c with the result and details under their R8 names (j_2, p_2).
 */
package F1;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public interface r_2 extends ProductDetailsResponseListener {
    void c(j_2 result, ArrayList productDetailsList);

    @Override
    default void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        ArrayList details = new ArrayList();
        if (productDetailsList != null) {
            for (ProductDetails item : productDetailsList) {
                details.add(new p_2(item));
            }
        }
        c(new j_2(billingResult), details);
    }
}
