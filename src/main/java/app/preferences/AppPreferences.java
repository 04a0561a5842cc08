/*
 * Wraps one SharedPreferences with typed getters and setters, each on its own key. Every write
 * goes through edit().apply(), which updates the in-memory values at once and saves to disk in the
 * background, so a read right after a write sees it. Getters fall back to fixed defaults when a
 * key was never written.
 */
package app.preferences;

import android.content.SharedPreferences;

import java.time.LocalDate;
import java.util.UUID;

/**
 * The app's typed settings over the "shared_prefs" file. The raw keys (SPLASH_DIALOG_COUNT,
 * IMAGE_UPLOAD, LANGUAGE_COUNT, PREMIUM_URLS, DAILY_FREE_USAGES, IN_APP_REVIEW_COUNT, STYLES_NUM,
 * NOTIFICATION_STATUS, FCM_TOKEN, IS_LOGGED_IN) are read and written through sharedPreferences.
 */
public final class AppPreferences {
    public final SharedPreferences sharedPreferences;

    public AppPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    private int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    private void putInt(String key, int value) {
        // Each call opens its own editor, so two puts in a row are two separate applies, not one
        // atomic write.
        sharedPreferences.edit().putInt(key, value).apply();
    }

    /** The language tag the user chose, or null before any choice. */
    public final String getLanguage() {
        return sharedPreferences.getString("LANGUAGE", null);
    }

    public final void setLanguage(String language) {
        // Storing null removes the key, so getLanguage returns null again.
        sharedPreferences.edit().putString("LANGUAGE", language).apply();
    }

    /** This installation's id, made on first use. */
    public final String getDeviceId() {
        // The first call stores a random UUID; later calls return that same id for as long as the
        // stored value stays.
        String id = sharedPreferences.getString("DEVICE_ID", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sharedPreferences.edit().putString("DEVICE_ID", id).apply();
        }
        return id;
    }

    public final String getAccessToken() {
        // This class stores neither ACCESS_TOKEN nor USER_EMAIL, so both read null until another
        // writer stores them.
        return sharedPreferences.getString("ACCESS_TOKEN", null);
    }

    public final String getUserEmail() {
        return sharedPreferences.getString("USER_EMAIL", null);
    }

    /**
     * Premium screens opened from Home, Explore and History: an even count opens PremiumActivity,
     * odd PremiumNewActivity.
     */
    public final int getPremiumClicks() {
        // A count never stored reads 0, which is even, so the first premium screen opened is
        // PremiumActivity.
        return getInt("PREMIUM_CLICKS", 0);
    }

    public final void setPremiumClicks(int count) {
        putInt("PREMIUM_CLICKS", count);
    }

    /** Premium screens opened from Settings. */
    public final int getPremiumOpenCount() {
        return getInt("PREMIUM_OPEN_COUNT", 0);
    }

    public final void setPremiumOpenCount(int count) {
        putInt("PREMIUM_OPEN_COUNT", count);
    }

    /** Images generated in each mode. */
    public final int getModeBCount() {
        return getInt("MODE_B_COUNT", 0);
    }

    public final void setModeBCount(int count) {
        putInt("MODE_B_COUNT", count);
    }

    public final int getModeDCount() {
        return getInt("MODE_D_COUNT", 0);
    }

    public final void setModeDCount(int count) {
        putInt("MODE_D_COUNT", count);
    }

    public final int getDefaultCount() {
        return getInt("DEFAULT_COUNT", 0);
    }

    public final void setDefaultCount(int count) {
        putInt("DEFAULT_COUNT", count);
    }

    /** The count is kept with its day (DAILY_FREE_USAGES_DAY). */
    public final void setDailyFreeUsages(int count) {
        // Count and day go into one edit, so they are saved together. The day is LocalDate's ISO
        // text in the device's default time zone.
        sharedPreferences.edit().putInt("DAILY_FREE_USAGES", count).putString("DAILY_FREE_USAGES_DAY", LocalDate.now().toString()).apply();
    }

    /** The free creations counted; with FREE_LIMIT_DAILY_CHECK set, a count of an earlier day starts again from 0. */
    public final int getDailyFreeUsages() {
        String today = LocalDate.now().toString();
        // A missing day key defaults to today, so no reset happens before the first write. With
        // the check on and 5 stored under yesterday's day, the count is reset to 0 with today's
        // day and 0 is returned. The same day returns 5, and with the check off 5 is returned
        // whatever the day.
        if (sharedPreferences.getBoolean("FREE_LIMIT_DAILY_CHECK", false) && !today.equals(sharedPreferences.getString("DAILY_FREE_USAGES_DAY", today))) {
            setDailyFreeUsages(0);
        }
        // The reset's apply has already updated the in-memory value, so this read sees the 0.
        return getInt("DAILY_FREE_USAGES", 0);
    }

    public final void setInAppReviewCount(int count) {
        putInt("IN_APP_REVIEW_COUNT", count);
    }

    public final int getStylesNum() {
        // An unset style count reads 3.
        return getInt("STYLES_NUM", 3);
    }

    public final void setPageLoaded(boolean loaded) {
        sharedPreferences.edit().putBoolean("PAGE_LOADED", loaded).apply();
    }

    public final void markSplashShown(boolean shown) {
        sharedPreferences.edit().putBoolean("SPLASH_SHOWN", shown).apply();
    }

    /** Free generations allowed per style family, from remote config (defaults 1, 24, 24, 24). */
    public final void setAnimeFreeUse(int count) {
        putInt("ANIME_FREE_USE", count);
    }

    public final void setAnimeFreeBeta(int count) {
        putInt("ANIME_FREE_BETA", count);
    }

    public final void setAnimeFreeDelta(int count) {
        putInt("ANIME_FREE_DELTA", count);
    }

    public final void setAnimeFreeGeneric(int count) {
        putInt("ANIME_FREE_GENERIC", count);
    }

    /** The premium pages' URLs from remote config, a JSON list. */
    public final void setConfigString(String value) {
        // The value is stored as given; no JSON check is made here.
        sharedPreferences.edit().putString("PREMIUM_URLS", value).apply();
    }

    public final void setFreeLimitDailyCheck(boolean check) {
        sharedPreferences.edit().putBoolean("FREE_LIMIT_DAILY_CHECK", check).apply();
    }

    /** Whether a free user is shown ads; the callers only ask for free users, and every one sees them. */
    public final boolean shouldShowAd() {
        return true;
    }

    /** Free generations allowed: daily (counted in DAILY_FREE_USAGES) and, per style family, modeB, modeD and the others. */
    public final int getAnimeFreeUse() {
        return getInt("ANIME_FREE_USE", 1);
    }

    public final int getAnimeFreeBeta() {
        return getInt("ANIME_FREE_BETA", 24);
    }

    public final int getAnimeFreeDelta() {
        return getInt("ANIME_FREE_DELTA", 24);
    }

    public final int getAnimeFreeGeneric() {
        return getInt("ANIME_FREE_GENERIC", 24);
    }
}
