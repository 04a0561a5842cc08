/*
 * Stores only the first c;c-separated field of the price string under one preference key, and
 * sends nothing to the page.
 */
package intro;

import app.premium.PricesCallback;

import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;

/**
 * The introductory six-month offer's price callback on the onboarding screen: its price ("price
 * b;b micros", the payload's first field) is kept as "6monthIntroprice".
 */
public final class SixMonthIntroCallback implements PricesCallback {
    public final OnBoardingMainActivity activity;

    public SixMonthIntroCallback(OnBoardingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPricesLoaded(String value) {
        // A value with no separator is stored whole, and an empty value stores an empty string.
        activity.prefs.edit().putString("6monthIntroprice", value.split("c;c")[0]).apply();
    }
}
