/*
 * Stand-in for Play Billing's BillingResult under the name R8 gave it in the merged listeners
 * (app.core.ServiceAdapter, app.support.CallbackHolder): response code (a) and debug message (b).
 * Made from the Play Billing stand-in's result.
 */
package F1;

public final class j_2 {
    public final int a;
    public final String b;

    public j_2(com.android.billingclient.api.BillingResult result) {
        this.a = result.getResponseCode();
        this.b = result.getDebugMessage();
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
