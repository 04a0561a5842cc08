/*
 * Handles a dialog button press in one of two ways chosen by kind. Kind 0 treats owner as a
 * BillingHandler and starts its six-month intro purchase. Any other kind treats owner as an
 * Activity and finishes it, printing any exception.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import dev.ai.generator.art.ui.onboarding_activity.PrivacyAndTerms;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogActionListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final Object owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                BillingHandler handler = (BillingHandler) owner;
                // Dismissing first closes the subscription notice before the purchase starts,
                // using the same saved id and default as processUrl.
                dialog.dismiss();
                handler.billing.launchPurchase((Context) handler.context, ((SharedPreferences) handler.preferences).getString("six_month_premiumId_intro", "6month_premium_yearly_annual_india"), "6month");
                return;
            }
            default: {
                Context context = (Context) owner;
                int mode = PrivacyAndTerms.DEFAULT_MODE;
                try {
                    ((Activity) context).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
