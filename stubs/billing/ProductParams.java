/*
 * Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams under the name the merged
 * app.core.ResultHandler (its builder: target the product, source the offer token) builds it.
 */
package billing;

public final class ProductParams {
    public final ProductItem productDetails;
    public final String offerToken;

    public ProductParams(app.core.ResultHandler builder) {
        this.productDetails = (ProductItem) builder.target;
        this.offerToken = (String) builder.source;
    }
}
