/*
 * Receives the monthly price string, splits it, stores the parts in the onboarding preferences,
 * and queues a JsBridgeTask that hands them to the page.
 */
package iap;

import app.premium.JsBridgeTask;
import app.premium.PricesCallback;

import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;

/**
 * The monthly plan's price callback on the onboarding screen: the payload's fields ("c;c"
 * separated: price, period) are stored as "monthly" and "monthly_period" and sent to the page
 * (JsBridgeTask kind 2).
 */
public final class MonthlyIapHolder implements PricesCallback {
    public final Object activity;

    public MonthlyIapHolder(Object activity) {
        this.activity = activity;
    }

    @Override
    public void onPricesLoaded(String value) {
        OnBoardingMainActivity onboarding = (OnBoardingMainActivity) activity;
        // For "4.99c;cP1M", parts is ["4.99", "P1M"]; a string without the separator gives one
        // part, so only "monthly" is written, and an empty value stores an empty string.
        String[] parts = value.split("c;c");
        onboarding.prefs.edit().putString("monthly", parts[0]).apply();
        if (parts.length > 1) {
            onboarding.prefs.edit().putString("monthly_period", parts[1]).apply();
        }
        // post runs the task on the WebView's UI thread, whichever thread delivered the prices.
        onboarding.webView.post(new JsBridgeTask(2, this, parts));
    }
}
