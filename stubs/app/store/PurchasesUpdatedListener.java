/*
 * Stand-in for Play Billing's ProductDetailsResponseListener under the name the one-time-purchase
 * helper gives it (app.billing.BillingHandler): hears the queried products (ProductItem).
 */
package app.store;

import java.util.ArrayList;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, ArrayList productItems);
}
