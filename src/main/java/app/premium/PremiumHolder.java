/*
 * Wraps one PremiumOneTime reference in a final field for the BillingHandler that stores the
 * period.
 */
package app.premium;

import com.aravind.onetimepurchase.PremiumOneTime;

/**
 * Hands the one-time-purchase helper to the listener that stores the six-month billing period
 * (app.billing.BillingHandler mode 0).
 */
public final class PremiumHolder {
    public final PremiumOneTime owner;

    public PremiumHolder(PremiumOneTime owner) {
        this.owner = owner;
    }
}
