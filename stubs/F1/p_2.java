/*
 * Stand-in for Play Billing's ProductDetails under the name R8 gave it in the merged
 * app.core.ServiceAdapter: the one-time offer (a(): formatted price a, micros b), null for a
 * subscription, and the subscription offers (h, o_2), null for a one-time product.
 */
package F1;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

public final class p_2 {
    public final List h;
    private final OneTimeOffer oneTimeOffer;

    public p_2(ProductDetails details) {
        ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
        this.oneTimeOffer = offer == null ? null : new OneTimeOffer(offer.getFormattedPrice(), offer.getPriceAmountMicros());
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null) {
            this.h = null;
        } else {
            this.h = new ArrayList();
            for (ProductDetails.SubscriptionOfferDetails subscriptionOffer : offers) {
                this.h.add(new o_2(subscriptionOffer));
            }
        }
    }

    public OneTimeOffer a() {
        return oneTimeOffer;
    }

    /** Play Billing's ProductDetails.OneTimePurchaseOfferDetails. */
    public static final class OneTimeOffer {
        public final String a;
        public final long b;

        OneTimeOffer(String a, long b) {
            this.a = a;
            this.b = b;
        }
    }
}
