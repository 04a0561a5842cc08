/*
 * Saves store results for the onboarding activity, with a type code fixed at construction choosing
 * the branch. As a prices callback, it splits a price string into preference entries for the plan
 * matching its type. As an activity-result callback, it records that the notification permission
 * was asked.
 */
package app.premium;

import android.content.Context;

import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;

import androidx.activity.result.ActivityResultCallback;

public final class OnboardingCallback
        implements ActivityResultCallback,
        PricesCallback {
    /**
     * 1 stores the lifetime price, 2 the monthly entries, and any other value the six-month
     * entries.
     */
    public final int type;
    public final OnBoardingMainActivity activity;

    public OnboardingCallback(OnBoardingMainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onPricesLoaded(String s) {
        int type = this.type;
        OnBoardingMainActivity activity = this.activity;
        switch (type) {
            default: {
                int n2 = OnBoardingMainActivity.INITIAL_STATE;
                try {
                    // Fields are separated by the literal "c;c". Example: "9.99c;cP6Mc;cP3D"
                    // stores 6month "9.99", 6month_period "P6M" and 6month_trial "P3D".
                    // "9.99c;cP6M", or "9.99c;cP6Mc;c" since split drops trailing empty parts,
                    // saves the trial as "". A null string throws and stores nothing.
                    String[] stringArray = s.split("c;c");
                    try {
                        if (stringArray[0] != null) {
                            activity.prefs.edit().putString("6month", stringArray[0]).apply();
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    try {
                        if (stringArray.length > 1 && stringArray[1] != null) {
                            activity.prefs.edit().putString("6month_period", stringArray[1]).apply();
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    try {
                        if (stringArray.length > 2 && stringArray[2] != null) {
                            activity.prefs.edit().putString("6month_trial", stringArray[2]).apply();
                        } else {
                            activity.prefs.edit().putString("6month_trial", "").apply();
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            case 2: {
                int n3 = OnBoardingMainActivity.INITIAL_STATE;
                try {
                    // Uses the same separator as the six-month branch; the monthly plan has no
                    // trial entry, so any third field is ignored.
                    String[] stringArray = s.split("c;c");
                    try {
                        if (stringArray[0] != null) {
                            activity.prefs.edit().putString("monthly", stringArray[0]).apply();
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    try {
                        if (stringArray.length > 1 && stringArray[1] != null) {
                            activity.prefs.edit().putString("monthly_period", stringArray[1]).apply();
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            case 1:
        }
        // Reached only for type 1, because every other type returned inside the switch; the whole
        // string, unsplit, becomes the lifetime price.
        int n4 = OnBoardingMainActivity.INITIAL_STATE;
        try {
            activity.prefs.edit().putString("lifetime", s).apply();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(Object object) {
        // The permission result is cast to Boolean, and the "asked" flag below is written whether
        // it is true or false.
        Boolean bool = (Boolean) object;
        int n = OnBoardingMainActivity.INITIAL_STATE;
        Context context = this.activity;
        try {
            // Writes to the package-named preferences file, the same file AppInfo reads.
            context.getSharedPreferences(context.getPackageName(), 0).edit().putBoolean("NotifyPermissionAsked", true).apply();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        bool.booleanValue();
    }
}
