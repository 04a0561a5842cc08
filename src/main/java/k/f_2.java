/*
 * Carries two values from the price query to its listener; both are final and set only by the
 * constructor.
 */
package k;

/**
 * What the onboarding price query (billing.BillingClient.f) hands its product-details listener
 * (app.core.ServiceAdapter.c): the plan key asked for (b: "lifetime", "monthly", "6month", …) and
 * the onboarding screen whose preferences keep the prices (d).
 */
public final class f_2 {
    public final String b;
    public final Object d;

    public f_2(String b, Object d) {
        this.b = b;
        this.d = d;
    }
}
