/*
 * Stand-in for Play Billing's ProductDetails as the one-time-purchase helper reads it
 * (app.billing.BillingHandler): its subscription offers (OfferDetails), null for a one-time
 * product. Made from the Play Billing stand-in's details.
 */
package app.store;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

public final class ProductItem {
    public final List offers;

    public ProductItem(ProductDetails details) {
        List<ProductDetails.SubscriptionOfferDetails> subscriptionOffers = details.getSubscriptionOfferDetails();
        if (subscriptionOffers == null) {
            this.offers = null;
        } else {
            this.offers = new ArrayList();
            for (ProductDetails.SubscriptionOfferDetails offer : subscriptionOffers) {
                this.offers.add(new OfferDetails(offer));
            }
        }
    }
}
