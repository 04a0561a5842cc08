/*
 * Turns onboarding page navigations into app actions by substring matches on the URL, using the
 * activity's billing helper, voice input and preferences. When onboarding ends, it hands any deep
 * link on to the main screen. After each real page load, it records whether that page is the
 * onboarding page and posts the stored prices to it on the WebView's thread.
 */
package dev.ai.generator.art.ui.onboarding_activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.task.MessageTask;

import dev.ai.generator.art.ui.main.MainActivity;

import timber.log.Timber;

/**
 * The onboarding screen's WebViewClient. Commands the onboarding pages send:
 * "continue-app" or "continue-app/{preferences}" (onboarding done or skipped: the preferences
 * chosen are kept as "prefsPlan", and the main screen opens), "purchase/{lifetime|monthly|6month}",
 * "speak" (voice input, answered with askQuestion), "privacy" and "terms". When a page has loaded,
 * the stored prices are sent to it with setIAPValues; onboardingPage tells whether that page is the
 * onboarding page itself.
 */
public final class BrowserData extends WebViewClient {
    public final Context context;
    public final OnBoardingMainActivity activity;
    public final SharedPreferences preferences;
    public final String deepLink;
    public boolean onboardingPage;

    public BrowserData(Context context, OnBoardingMainActivity activity, SharedPreferences preferences, String deepLink) {
        this.context = context;
        this.activity = activity;
        this.preferences = preferences;
        this.deepLink = deepLink;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Timber.Forest.d("onboarding url " + url);
        try {
            // Checks run in order and use contains, so a URL holding both continue-app and
            // purchase/ only continues.
            if (url.contains("continue-app")) {
                String[] parts = url.split("continue-app/", 2);
                // "…continue-app/a%20b" stores prefsPlan "a b", while a plain "continue-app" or an
                // empty tail leaves prefsPlan untouched. The split limit of 2 keeps any later
                // continue-app/ inside the value.
                if (parts.length > 1 && !parts[1].isEmpty()) {
                    preferences.edit().putString("prefsPlan", Uri.decode(parts[1])).apply();
                }
                preferences.edit().putBoolean("appOpened", true).apply();
                Intent intent = new Intent(activity, MainActivity.class);
                // If a MainActivity is already in the task, CLEAR_TOP removes the activities above
                // it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (deepLink != null && !deepLink.isEmpty()) {
                    intent.putExtra("link", deepLink);
                }
                activity.startActivity(intent);
                activity.finish();
                return true;
            } else if (url.contains("purchase/")) {
                // Everything after purchase/ is the type. Anything other than lifetime or monthly,
                // such as 6month, picks the six-month product id.
                String type = url.substring(url.indexOf("purchase/") + "purchase/".length());
                // Each product id falls back to its default when the preference is unset.
                String productId = type.equals("lifetime") ? preferences.getString("lifeTime_premiumId", "rstream_premium__iap_ios4")
                        : type.equals("monthly") ? preferences.getString("monthly_premiumId", "monthly_premium_ios4")
                        : preferences.getString("six_month_premiumId", "6month_premium_ios4");
                activity.billingHelper.purchase(activity, productId, type);
                return true;
            } else if (url.contains("speak")) {
                activity.startVoiceRecognition();
                return true;
            } else if (url.contains("privacy") || url.contains("terms")) {
                // A URL containing both words opens privacy; the extra's key and value are the
                // same word.
                String page = url.contains("privacy") ? "privacy" : "termsofuse";
                activity.startActivity(new Intent(activity, PrivacyAndTerms.class).putExtra(page, page));
                return true;
            }
        } catch (Exception e) {
            Timber.Forest.e(e);
            // A failed command is logged and still reported as handled, so the WebView does not
            // load its URL.
            return true;
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Null and javascript: URLs are skipped, so only real page loads reset onboardingPage and
        // resend prices.
        if (url == null || url.startsWith("javascript:")) {
            return;
        }
        // A prefix match, so the onboarding URL with an added query still counts; a null
        // onboardingUrl means no page counts.
        onboardingPage = activity.onboardingUrl != null && url.startsWith(activity.onboardingUrl);
        postPrices(view);
    }

    /**
     * The stored prices ("price b;b micros" and periods) go to the page as setIAPValues calls
     * (the code's MessageTask, its default kind): lifetime and the trial always, the others when
     * known.
     */
    public void postPrices(WebView view) {
        view.post(new MessageTask(this, view, 29));
    }
}
