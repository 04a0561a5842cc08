/*
 * Routes a click on a settings control to one of nine actions, picked by an integer selector fixed
 * when the listener is built. Most branches start an activity through the held fragment, sometimes
 * with an extra that tags how the screen was opened. The premium branch also logs an analytics
 * event, clears a stored flag and increments an open counter in preferences. Several branches
 * catch and log exceptions so a failed launch does not escape onClick.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import dev.ai.generator.art.ui.deleteaccount.DeleteAccountActivity;
import dev.ai.generator.art.ui.languageset.SetLanguageActivity;
import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;
import dev.ai.generator.art.ui.onboarding_activity.PrivacyAndTerms;
import dev.ai.generator.art.ui.premium.PremiumActivity;
import dev.ai.generator.art.ui.premium.PremiumNewActivity;
import dev.ai.generator.art.ui.settings.SettingsNewFragment;

import timber.log.Timber;
import app.preferences.AppPreferences;

public final class SettingsClickListener2 implements View.OnClickListener {

    /**
     * Host fragment that supplies the context, preferences, view model and startActivity for every
     * branch; requireContext and requireActivity throw IllegalStateException if it is detached
     * when a click arrives.
     */
    public final SettingsNewFragment fragment;

    /**
     * Selector fixed at construction: 0 to 7 map to specific actions, and any other value,
     * negative ones included, falls to the default branch that opens account deletion.
     */
    public final int which;

    public SettingsClickListener2(SettingsNewFragment fragment, int which) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0: {
                int zeroValue = SettingsNewFragment.ZERO_VALUE;
                // Selector 0 behaves like the system back button, so the host activity decides
                // whether to pop the fragment or finish.
                this.fragment.requireActivity().onBackPressed();
                return;
            }
            case 1: {
                int zeroValue = SettingsNewFragment.ZERO_VALUE;
                try {
                    Bundle bundle = new Bundle();
                    // The flow name is attached to the premium_triggered event so this entry point
                    // can be told apart from other premium triggers in analytics.
                    bundle.putString("flow_name", "premium opened from settings");

                    ((FirebaseAnalytics) this.fragment.lazyDefaultLanguage.getValue()).logEvent("premium_triggered", bundle);
                    // The flag is cleared with apply(), which writes asynchronously and does not
                    // block the click before the premium screen opens.
                    this.fragment.sharedPreferences.edit().putBoolean("premiumFromSettings", false).apply();
                    // Alternate between the two premium screens on each opening
                    if (this.fragment.getViewModel().prefs.getPremiumOpenCount() % 2 == 0) {
                        Intent intent = new Intent(this.fragment.requireContext(), PremiumNewActivity.class);

                        this.fragment.startActivity(intent);
                    } else {
                        Intent intent = new Intent(this.fragment.requireContext(), PremiumActivity.class);

                        this.fragment.startActivity(intent);
                    }
                    AppPreferences prefs = this.fragment.getViewModel().prefs;
                    // The counter is incremented only after a launch returns normally, so the next
                    // click flips screens: with 0 stored the new screen opens and 0 becomes 1,
                    // then 1 picks the other screen and becomes 2.
                    prefs.setPremiumOpenCount(prefs.getPremiumOpenCount() + 1);

                    return;
                } catch (Exception e) {

                    // A failure in analytics, preferences or the launch is logged and swallowed;
                    // if it happens before the increment, the counter is unchanged and the next
                    // click picks the same screen.
                    Timber.e(e);
                    e.printStackTrace();
                    return;
                }
            }
            case 2: {
                int zeroValue = SettingsNewFragment.ZERO_VALUE;
                Intent intent = new Intent(this.fragment.requireContext(), SetLanguageActivity.class);


                // The boolean fromSettings extra tags this launch so the receiving screen can tell
                // it apart from other starts.
                intent.putExtra("fromSettings", true);
                this.fragment.startActivity(intent);
                return;
            }
            case 3: {
                int zeroValue = SettingsNewFragment.ZERO_VALUE;
                try {
                    Intent intent = new Intent(this.fragment.requireContext(), OnBoardingMainActivity.class);


                    // The onboarding flow is reopened with a changePrefs extra whose key and value
                    // are the same string.
                    intent.putExtra("changePrefs", "changePrefs");
                    this.fragment.startActivity(intent);
                    return;
                } catch (Exception e) {

                    Timber.e(e);
                    e.printStackTrace();
                    return;
                }
            }
            case 4: {
                int zeroValue = SettingsNewFragment.ZERO_VALUE;
                try {
                    String marketPrefix = "market://details?id=";
                    String packageId = "ai.art.generator.maker";
                    // The store app is tried first through the market scheme for the fixed package
                    // id.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(marketPrefix + packageId));

                    this.fragment.startActivity(intent);

                    return;
                } catch (ActivityNotFoundException e) {

                    // When no installed app handles the market URI, the same package listing is
                    // opened as an https URL instead.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + "ai.art.generator.maker"));

                    this.fragment.startActivity(intent);
                    return;
                }
            }
            case 5: {
                int zeroValue = SettingsNewFragment.ZERO_VALUE;
                // The share text comes from a string resource that is formatted with the package
                // id as its single argument.
                String shareText = this.fragment.getString(2131951678, "ai.art.generator.maker");
                Intent intent = new Intent();

                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                intent.setType("text/plain");

                // Wrapping the intent in a chooser with no title makes the user pick a target
                // every time, even if a default app exists for text/plain.
                this.fragment.startActivity(Intent.createChooser(intent, null));
                return;
            }
            case 6: {
                int zeroValue = SettingsNewFragment.ZERO_VALUE;
                try {
                    Intent intent = new Intent(this.fragment.requireContext(), PrivacyAndTerms.class);

                    // PrivacyAndTerms serves selectors 6 and 7; only the extra differs, termsofuse
                    // here and privacy below, with each key equal to its value.
                    intent.putExtra("termsofuse", "termsofuse");
                    this.fragment.startActivity(intent);
                    return;
                } catch (Exception e) {

                    Timber.e(e);
                    e.printStackTrace();
                    return;
                }
            }
            case 7: {
                int zeroValue = SettingsNewFragment.ZERO_VALUE;
                try {
                    Intent intent = new Intent(this.fragment.requireContext(), PrivacyAndTerms.class);

                    intent.putExtra("privacy", "privacy");
                    this.fragment.startActivity(intent);
                    return;
                } catch (Exception e) {

                    Timber.e(e);
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                int zeroValue = SettingsNewFragment.ZERO_VALUE;
                this.fragment.startActivity(new Intent(this.fragment.requireContext(), DeleteAccountActivity.class));
                return;
            }
        }
    }
}
