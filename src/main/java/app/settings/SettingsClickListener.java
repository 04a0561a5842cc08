/*
 * Handles clicks on settings rows for a SettingsActivity. It runs the same eight actions as the
 * fragment listener, chosen by actionId, but takes its context, strings, preferences and analytics
 * holder from the activity. Premium opening logs an event, clears premiumFromSettings and
 * alternates two premium screens by a counter in the view model's prefs. The other branches open
 * language, account deletion, onboarding, terms or privacy screens, the store listing, or a share
 * chooser. Because the activity is itself a Context, no attachment check such as requireContext()
 * is involved.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import timber.log.Timber;

import dev.ai.generator.art.R;

import kotlin.jvm.internal.Intrinsics;

import app.preferences.AppPreferences;

import dev.ai.generator.art.ui.deleteaccount.DeleteAccountActivity;
import dev.ai.generator.art.ui.languageset.SetLanguageActivity;
import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;
import dev.ai.generator.art.ui.onboarding_activity.PrivacyAndTerms;
import dev.ai.generator.art.ui.premium.PremiumActivity;
import dev.ai.generator.art.ui.premium.PremiumNewActivity;
import dev.ai.generator.art.ui.settings.SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * 0 premium, 1 language, 2 delete account, 3 onboarding, 4 store, 5 share, 6 terms. Every
     * other value, negatives included, opens privacy.
     */
    public final int actionId;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity, int i) {
        this.actionId = i;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        SettingsActivity activity = this.activity;
        switch (i) {
            case 0:
                int unusedPremium = SettingsActivity.ZERO;
                // Throws before any branch work if the listener was constructed with a null
                // activity.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Catches and logs any exception, including the missing-preferences throw. A
                // launch that fails leaves the premium counter as it was.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("flow_name", "premium opened from settings");
                    ((FirebaseAnalytics) activity.localeHolder.getValue()).logEvent("premium_triggered", bundle);
                    SharedPreferences sharedPreferences = activity.sharedPreferences;
                    if (sharedPreferences != null) {
                        sharedPreferences.edit().putBoolean("premiumFromSettings", false).apply();
                        // Alternates between the two premium screens on each opening
                        if (activity.getViewModel().prefs.getPremiumOpenCount() % 2 == 0) {
                            // The application context only names the target component here. The
                            // launch itself goes through the activity, so the new screen joins the
                            // activity's task.
                            activity.startActivity(new Intent(activity.getApplicationContext(), PremiumNewActivity.class));
                        } else {
                            activity.startActivity(new Intent(activity.getApplicationContext(), PremiumActivity.class));
                        }
                        AppPreferences appPreferences = activity.getViewModel().prefs;
                        // Even counts open PremiumNewActivity and odd counts open PremiumActivity.
                        // For example, stored counts 4 then 5 give New, then the older screen,
                        // leaving 6.
                        appPreferences.setPremiumOpenCount(appPreferences.getPremiumOpenCount() + 1);
                        return;
                    }
                    // Reached only when the activity never set sharedPreferences. The catch below
                    // absorbs the throw and the click does nothing visible.
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                } catch (Exception e) {
                    Timber.e(e);
                    e.printStackTrace();
                    return;
                }
            case 1:
                int unusedLanguage = SettingsActivity.ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // No try around this launch or those in branches 2 and 5, so an exception from
                // startActivity leaves onClick.
                Intent intent = new Intent(activity, SetLanguageActivity.class);
                intent.putExtra("fromSettings", true);
                activity.startActivity(intent);
                return;
            case 2:
                int unusedDelete = SettingsActivity.ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, DeleteAccountActivity.class));
                return;
            case 3:
                int unusedOnboarding = SettingsActivity.ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    Intent onboardingIntent = new Intent(activity, OnBoardingMainActivity.class);
                    // Same string as key and value, so the receiver may check presence or content
                    // of the extra.
                    onboardingIntent.putExtra("changePrefs", "changePrefs");
                    activity.startActivity(onboardingIntent);
                    return;
                } catch (Exception e) {
                    Timber.e(e);
                    e.printStackTrace();
                    return;
                }
            case 4:
                int unusedRate = SettingsActivity.ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    // If no installed app handles market links, ActivityNotFoundException switches
                    // to the https listing of the same package id. Other exceptions, and a failing
                    // fallback, propagate.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=ai.art.generator.maker")));
                    return;
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=ai.art.generator.maker")));
                    return;
                }
            case 5:
                int unusedShare = SettingsActivity.ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The package id shows up only if copy_link has a format placeholder for it.
                String string = activity.getString(R.string.copy_link, "ai.art.generator.maker");
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.putExtra("android.intent.extra.TEXT", string);
                shareIntent.setType("text/plain");
                // The chooser always asks the user to pick a target, with the default heading
                // since the title is null.
                activity.startActivity(Intent.createChooser(shareIntent, null));
                return;
            case 6:
                int unusedTerms = SettingsActivity.ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    Intent termsIntent = new Intent(activity, PrivacyAndTerms.class);
                    // The terms and privacy branches share PrivacyAndTerms and differ only in the
                    // extra key.
                    termsIntent.putExtra("termsofuse", "termsofuse");
                    activity.startActivity(termsIntent);
                    return;
                } catch (Exception e) {
                    Timber.e(e);
                    e.printStackTrace();
                    return;
                }
            default:
                int unusedPrivacy = SettingsActivity.ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    Intent privacyIntent = new Intent(activity, PrivacyAndTerms.class);
                    privacyIntent.putExtra("privacy", "privacy");
                    activity.startActivity(privacyIntent);
                    return;
                } catch (Exception e) {
                    Timber.e(e);
                    e.printStackTrace();
                    return;
                }
        }
    }
}
