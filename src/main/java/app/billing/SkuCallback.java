/*
 * Receives the price string BillingHandler builds for a product.
 */
package app.billing;

public interface SkuCallback {
    void onSkuSelected(String sku);
}
