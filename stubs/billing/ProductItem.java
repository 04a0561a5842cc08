/*
 * Stand-in for Play Billing's ProductDetails under the name the merged app.core.ResultHandler
 * (ProductDetailsParams.Builder) reads it: its subscription offers, null for a one-time product,
 * and its one-time offer with the offer token. Made from the Play Billing stand-in's details,
 * which give one-time offers no token.
 */
package billing;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

public final class ProductItem {
    public final ProductDetails details;
    public final List subscriptionOfferDetails;

    public ProductItem(ProductDetails details) {
        this.details = details;
        this.subscriptionOfferDetails = details.getSubscriptionOfferDetails();
    }

    public OneTimeOffer getOfferDetails() {
        return details.getOneTimePurchaseOfferDetails() == null ? null : new OneTimeOffer(null);
    }

    public static final class OneTimeOffer {
        public final String offerToken;

        OneTimeOffer(String offerToken) {
            this.offerToken = offerToken;
        }
    }
}
