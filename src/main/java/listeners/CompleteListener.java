/*
 * Copies remote config values into the app's preferences once the splash screen's fetch task ends,
 * reaching the preferences through the activity's view model. A successful task writes the four
 * free-use counts, the styles count, the premium URL string and the daily-check flag. A failed
 * task writes only the four counts with fixed values and leaves the rest as stored before.
 */
package listeners;

import app.preferences.AppPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dev.ai.generator.art.ui.splash.SplashActivity;

import timber.log.Timber;

/**
 * Kind 4: once the splash screen's remote config fetch ends, its values go into the preferences;
 * without them the default free limits apply.
 */
public final class CompleteListener implements OnCompleteListener {
    public final SplashActivity activity;

    public CompleteListener(SplashActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        AppPreferences preferences = activity.getViewModel().prefs;
        if (task.isSuccessful()) {
            FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
            Timber.Forest.d("Config params updated: " + task.getResult());
            // getLong results are cast to int, so a config value outside int range wraps instead
            // of failing.
            preferences.setAnimeFreeUse((int) config.getLong("ai_anime_free_use"));
            preferences.setAnimeFreeBeta((int) config.getLong("ai_anime_free_beta"));
            preferences.setAnimeFreeDelta((int) config.getLong("ai_anime_free_delta"));
            preferences.setAnimeFreeGeneric((int) config.getLong("ai_anime_free_generic"));
            // STYLES_NUM is written straight into the SharedPreferences with apply, unlike the
            // other values, which go through setters.
            preferences.sharedPreferences.edit().putInt("STYLES_NUM", (int) config.getLong("styles_num")).apply();
            preferences.setConfigString(config.getString("premium_urls"));
            preferences.setFreeLimitDailyCheck(config.getBoolean("ai_art_free_limit_daily_check"));
            return;
        }
        preferences.setAnimeFreeUse(1);
        preferences.setAnimeFreeBeta(24);
        preferences.setAnimeFreeDelta(24);
        preferences.setAnimeFreeGeneric(24);
    }
}
