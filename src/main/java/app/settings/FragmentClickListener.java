/*
 * Handles clicks on the rows of a SettingsFragment, with one listener object per row and actionId
 * choosing what onClick does. Action 0 logs a premium_triggered analytics event, clears a stored
 * flag and opens one of two premium screens, alternating by a counter kept in the view model's
 * prefs. Actions 1 and 2 open SetLanguageActivity and DeleteAccountActivity. Action 3 reopens
 * onboarding, 4 opens the store listing with a web fallback, 5 shares a text link, and 6 and the
 * default open PrivacyAndTerms. Every branch reads context, strings and collaborators from the
 * fragment.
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
import dev.ai.generator.art.ui.settings.SettingsFragment;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Mapping: 0 premium, 1 language, 2 delete account, 3 onboarding, 4 store listing, 5 share, 6
     * terms. Any other value, including negatives, takes the privacy branch.
     */
    public final int actionId;
    /**
     * Must be attached when a click arrives, since requireContext(), getString and startActivity
     * all need a host. requireContext() throws IllegalStateException on a detached fragment.
     */
    public final SettingsFragment fragment;

    public FragmentClickListener(SettingsFragment settingsFragment, int i) {
        this.actionId = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        SettingsFragment fragment = this.fragment;
        switch (i) {
            case 0:
                int unusedPremium = SettingsFragment.ZERO;
                // Fails fast with an exception if the listener was built with a null fragment,
                // before any work in the branch.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any exception in this branch is caught and only logged, including the one thrown
                // for missing preferences. A failure before the final increment leaves the open
                // count unchanged.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("flow_name", "premium opened from settings");
                    ((FirebaseAnalytics) fragment.localeHolder.getValue()).logEvent("premium_triggered", bundle);
                    SharedPreferences sharedPreferences = fragment.sharedPreferences;
                    if (sharedPreferences != null) {
                        // apply() updates the in-memory value at once and writes to disk in the
                        // background, so readers in the new screen already see false.
                        sharedPreferences.edit().putBoolean("premiumFromSettings", false).apply();
                        // Alternates between the two premium screens on each opening
                        if (fragment.getViewModel().prefs.getPremiumOpenCount() % 2 == 0) {
                            fragment.startActivity(new Intent(fragment.requireContext(), PremiumNewActivity.class));
                        } else {
                            fragment.startActivity(new Intent(fragment.requireContext(), PremiumActivity.class));
                        }
                        AppPreferences appPreferences = fragment.getViewModel().prefs;
                        // Trace: count 0 is even and opens PremiumNewActivity, then stores 1. The
                        // next click sees 1, which is odd, opens PremiumActivity and stores 2. The
                        // count is raised only after a launch call returns without throwing.
                        appPreferences.setPremiumOpenCount(appPreferences.getPremiumOpenCount() + 1);
                        return;
                    }
                    // Reached only when the fragment never assigned sharedPreferences. The throw
                    // lands in the catch below, so nothing is launched.
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                } catch (Exception e) {
                    Timber.Forest.e(e);
                    e.printStackTrace();
                    return;
                }
            case 1:
                int unusedLanguage = SettingsFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // This branch has no try, so a failure to start the language screen propagates out
                // of onClick. The same holds for branches 2 and 5.
                Intent intent = new Intent(fragment.requireContext(), SetLanguageActivity.class);
                intent.putExtra("fromSettings", true);
                fragment.startActivity(intent);
                return;
            case 2:
                int unusedDelete = SettingsFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startActivity(new Intent(fragment.requireContext(), DeleteAccountActivity.class));
                return;
            case 3:
                int unusedOnboarding = SettingsFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    Intent onboardingIntent = new Intent(fragment.requireContext(), OnBoardingMainActivity.class);
                    // Key and value are the same string, so the receiving screen can test either
                    // the presence of the extra or its value.
                    onboardingIntent.putExtra("changePrefs", "changePrefs");
                    fragment.startActivity(onboardingIntent);
                    return;
                } catch (Exception e) {
                    Timber.Forest.e(e);
                    e.printStackTrace();
                    return;
                }
            case 4:
                int unusedRate = SettingsFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    // The market scheme needs an installed store app. When none can handle it,
                    // startActivity throws ActivityNotFoundException and the https page for the
                    // same package id opens instead. An exception from that fallback is not
                    // caught.
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=ai.art.generator.maker")));
                    return;
                } catch (ActivityNotFoundException e) {
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=ai.art.generator.maker")));
                    return;
                }
            case 5:
                int unusedShare = SettingsFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The package id reaches the text only if the copy_link resource contains a format
                // placeholder. Otherwise the argument is ignored.
                String string = fragment.getString(R.string.copy_link, "ai.art.generator.maker");
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.putExtra("android.intent.extra.TEXT", string);
                shareIntent.setType("text/plain");
                // A null title leaves the chooser with its default heading. Wrapping in a chooser
                // shows the app picker even when a default share target exists.
                fragment.startActivity(Intent.createChooser(shareIntent, null));
                return;
            case 6:
                int unusedTerms = SettingsFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    Intent termsIntent = new Intent(fragment.requireContext(), PrivacyAndTerms.class);
                    // Terms and privacy launch the same PrivacyAndTerms activity and differ only
                    // in this extra: termsofuse here, privacy in the default branch.
                    termsIntent.putExtra("termsofuse", "termsofuse");
                    fragment.startActivity(termsIntent);
                    return;
                } catch (Exception e) {
                    Timber.Forest.e(e);
                    e.printStackTrace();
                    return;
                }
            default:
                int unusedPrivacy = SettingsFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    Intent privacyIntent = new Intent(fragment.requireContext(), PrivacyAndTerms.class);
                    privacyIntent.putExtra("privacy", "privacy");
                    fragment.startActivity(privacyIntent);
                    return;
                } catch (Exception e) {
                    Timber.Forest.e(e);
                    e.printStackTrace();
                    return;
                }
        }
    }
}
