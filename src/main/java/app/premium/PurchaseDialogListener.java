/*
 * Starts a store purchase when a dialog button is pressed. A type code fixed at construction picks
 * the plan, and the product id comes from preferences, with a built-in id when none is stored.
 */
package app.premium;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import billing.BillingClient;

import actionmode.NavigationRouter;

public final class PurchaseDialogListener
        implements DialogInterface.OnClickListener {
    /**
     * 0 buys the six-month plan, 1 the introductory six-month plan, and any other value the
     * monthly plan.
     */
    public final int type;
    public final NavigationRouter state;

    public PurchaseDialogListener(NavigationRouter navigationRouter, int n) {
        this.type = n;
        this.state = navigationRouter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        int type = this.type;
        NavigationRouter router = this.state;
        switch (type) {
            default: {
                try {
                    // The dialog is dismissed before the purchase starts, and which button was
                    // pressed is not consulted. Only this branch catches exceptions; types 0 and 1
                    // let them reach the caller.
                    dialogInterface.dismiss();
                    ((BillingClient) router.billing).purchase((Context) router.context, ((SharedPreferences) router.prefs).getString("monthly_premiumId", "monthly_premium_ios4"), "monthly");
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            case 1: {
                dialogInterface.dismiss();
                ((BillingClient) router.billing).purchase((Context) router.context, ((SharedPreferences) router.prefs).getString("six_month_premiumId_intro", "6month_premium_yearly_annual_india"), "6month");
                return;
            }
            case 0:
        }
        dialogInterface.dismiss();
        ((BillingClient) router.billing).purchase((Context) router.context, ((SharedPreferences) router.prefs).getString("six_month_premiumId", "6month_premium_ios4"), "6month");
    }
}
