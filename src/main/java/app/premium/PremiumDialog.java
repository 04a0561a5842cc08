/*
 * Shows a six-month premium offer dialog whose texts depend on shared preferences stored under the
 * package name. onCreate sizes and fills the layout, builds the price line from the stored 6month
 * value and the 6month_trial value, and wires the two buttons to PremiumDialogClickListener. Every
 * call to dismiss records cancelPressedPremium as true, which later changes the not-now label and
 * what that button does.
 */
package app.premium;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import dev.ai.generator.art.R;

public final class PremiumDialog extends Dialog {
    public final Activity activity;
    public final int width;

    public PremiumDialog(Context context, Activity activity, int width) {
        super(context);
        this.activity = activity;
        this.width = width;
    }

    /**
     * Writes the flag before closing; a failed write is printed and the dialog still closes.
     */
    @Override
    public final void dismiss() {
        try {
            Context context = this.activity;
            context.getSharedPreferences(context.getPackageName(), 0).edit().putBoolean("cancelPressedPremium", true).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Context activityContext = this.activity;
        super.onCreate(bundle);
        try {
            // ColorDrawable(0) is fully transparent, so the window draws nothing behind the
            // layout.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        getWindow().setLayout(-1, -2);
        try {
            getWindow().getAttributes().windowAnimations = 2132017488;
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(2131493022);
        // The minimum width is the width passed in less 120; for example, 1080 gives 960.
        try {
            CardView cardView = (CardView) findViewById(R.id.cardView);
            ((LinearLayout) findViewById(2131296600)).setMinimumWidth(this.width - 120);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView notNowTextView = (TextView) findViewById(R.id.notNowtext);
        try {
            Context context = activityContext;
            // Once the dialog has been dismissed before, the not-now text is swapped for another
            // string.
            if (context.getSharedPreferences(context.getPackageName(), 0).getBoolean("cancelPressedPremium", false)) {
                notNowTextView.setText(activityContext.getResources().getString(2131951790));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Button button = (Button) findViewById(R.id.continueBtn);
        TextView durationTextView = (TextView) findViewById(R.id.durationTimetextDialog);
        TextView planTextView = (TextView) findViewById(2131296905);
        TextView priceTextView = (TextView) findViewById(R.id.priceTextDialog);
        try {
            Context context = activityContext;
            // The stored value is price text and amount joined by b;b, and only the part before
            // the first b;b is shown.
            String string = context.getSharedPreferences(context.getPackageName(), 0).getString("6month", "");
            if (!string.equals("")) {
                String trial = activityContext.getSharedPreferences(activityContext.getPackageName(), 0).getString("6month_trial", "");
                String[] split = string.split("b;b");
                // A stored value of exactly b;b splits to an empty array, so this fixed fallback
                // line is used.
                if (split.length <= 0 || split[0] == null) {
                    priceTextView.setText(activityContext.getResources().getString(2131951989) + ", then ₹1999 / 6 " + activityContext.getResources().getString(2131951832) + ".");
                } else {
                    // Example: Rs 499b;b499 gives Rs 499 / 6 followed by the unit string and a
                    // period; a non-empty trial value adds the trial string and then in front.
                    String actualString = split[0] + " / 6 " + activityContext.getResources().getString(2131951832) + ".";
                    if (!trial.equals("")) {
                        actualString = activityContext.getResources().getString(2131951989) + ", then " + actualString;
                    }
                    Log.d("premiumcalling", "textVal : " + actualString);
                    priceTextView.setText(actualString);
                }
            } else {
                priceTextView.setText(activityContext.getResources().getString(2131951989) + ", then ₹1999 / 6 " + activityContext.getResources().getString(2131951832) + ".");
            }
        } catch (Exception e) {
            // Any failure while reading or formatting still leaves the same fallback price line.
            priceTextView.setText(activityContext.getResources().getString(2131951989) + ", then ₹1999 / 6 " + activityContext.getResources().getString(2131951832) + ".");
            Log.d("freesixer", e.getMessage());
            e.printStackTrace();
        }
        try {
            Context context = activityContext;
            // When no trial is stored, the button and duration texts switch to other strings.
            if (context.getSharedPreferences(context.getPackageName(), 0).getString("6month_trial", "").equals("")) {
                button.setText(activityContext.getResources().getString(2131951773));
                durationTextView.setText(activityContext.getResources().getString(2131951980));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Action 0 starts the purchase, and action 1 handles not now.
        button.setOnClickListener(new PremiumDialogClickListener(this, 0));
        notNowTextView.setOnClickListener(new PremiumDialogClickListener(this, 1));
    }

    @Override
    public final void setCanceledOnTouchOutside(boolean z) {
        super.setCanceledOnTouchOutside(z);
    }
}
