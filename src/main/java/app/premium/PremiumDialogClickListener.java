/*
 * Handles the premium dialog's two buttons, with action 0 for buy and any other value for not now.
 * Buying closes the dialog and starts a six-month purchase through BillingClient. Not now either
 * just closes the dialog and sets cancelPressedPremium, or, when that flag is already set, clears
 * showDismissNotify, opens MainActivity and finishes the dialog's activity.
 */
package app.premium;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import billing.BillingClient;

import dev.ai.generator.art.ui.main.MainActivity;

public final class PremiumDialogClickListener implements View.OnClickListener {
    public final int action;
    public final PremiumDialog dialog;

    public PremiumDialogClickListener(PremiumDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PremiumDialog dialog = this.dialog;
        switch (action) {
            case 0:
                try {
                    // Because PremiumDialog.dismiss sets cancelPressedPremium, a buy tap also
                    // counts as a dismissal for the next not-now tap; if dismiss throws, no
                    // purchase is attempted.
                    dialog.dismiss();
                } catch (Exception e) {
                    // Toast duration 0 is LENGTH_SHORT.
                    Toast.makeText(dialog.activity, "Try again later", 0).show();
                    e.printStackTrace();
                    return;
                }
                Activity activity = dialog.activity;
                try {
                    // The product id comes from six_month_premiumId, defaulting to the literal
                    // shown when unset; 6month is the plan key passed alongside it.
                    new BillingClient(dialog.getContext(), activity).purchase(dialog.getContext(), activity.getSharedPreferences(activity.getPackageName(), 0).getString("six_month_premiumId", "6month_premium_ios4"), "6month");
                    return;
                } catch (Exception e) {
                    Toast.makeText(dialog.activity, "Try again later", 0).show();
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    Context context = dialog.activity;
                    // A first not-now tap therefore only closes the dialog, while a tap after any
                    // earlier dismissal leaves the screen.
                    if (context.getSharedPreferences(context.getPackageName(), 0).getBoolean("cancelPressedPremium", false)) {
                        Activity ownerActivity = dialog.activity;
                        try {
                            ownerActivity.getSharedPreferences(ownerActivity.getPackageName(), 0).edit().putBoolean("showDismissNotify", false).apply();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            dialog.dismiss();
                            Intent intent = new Intent(ownerActivity, MainActivity.class);
                            // CLEAR_TOP closes any activities above an existing MainActivity
                            // instance before delivering the intent.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("target", "none");
                            ownerActivity.startActivity(intent);
                            // Finishing the owner keeps the back button from returning to it.
                            ownerActivity.finish();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        dialog.dismiss();
                        Context ownerContext = dialog.activity;
                        // Repeats the write the dismiss override just made.
                        ownerContext.getSharedPreferences(ownerContext.getPackageName(), 0).edit().putBoolean("cancelPressedPremium", true).apply();
                        return;
                    }
                } catch (Exception e) {
                    try {
                        Context ownerContext = dialog.activity;
                        ownerContext.getSharedPreferences(ownerContext.getPackageName(), 0).edit().putBoolean("showDismissNotify", false).apply();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    try {
                        dialog.dismiss();
                        Activity ownerActivity = dialog.activity;
                        Intent intent = new Intent(ownerActivity, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("target", "none");
                        ownerActivity.startActivity(intent);
                        ownerActivity.finish();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    e.printStackTrace();
                    return;
                }
        }
    }
}
