/*
 * Stand-in for the holder of the one-time-purchase library (com.aravind.onetimepurchase, not in
 * the repo) that the merged BillingHandler receives: it holds the library's PremiumOneTime.
 */
package app.premium;

public class PremiumHolder {
    public Object owner;

    public PremiumHolder(Object owner) {
        this.owner = owner;
    }
}
