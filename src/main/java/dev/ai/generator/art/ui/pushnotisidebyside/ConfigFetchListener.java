/*
 * Copies Firebase Remote Config values into the app's preferences once a fetch has been activated.
 * Every value is read from FirebaseRemoteConfig.getInstance() and written through the activity's
 * HistoryBridgeHandler, fetched again for each key. A failed fetch leaves the preferences
 * untouched. A failed activation writes fixed default limits.
 */
package dev.ai.generator.art.ui.pushnotisidebyside;

import app.history.HistoryBridgeHandler;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import timber.log.Timber;

/**
 * Completion listener with two stages. Kind 0 attaches a kind 1 listener to the task from the
 * remote config's activate(). Kind 1 copies the fetched values into preferences.
 */
public final class ConfigFetchListener implements OnCompleteListener {
    /**
     * Any value other than 0 takes the second stage, because the switch handles it under default.
     */
    public final int kind;
    public final PushNotiSideBySideActivity activity;

    public ConfigFetchListener(PushNotiSideBySideActivity pushNotiSideBySideActivity, int kind) {
        this.kind = kind;
        this.activity = pushNotiSideBySideActivity;
    }

    @Override
    public final void onComplete(Task task) {
        int kind = this.kind;
        PushNotiSideBySideActivity pushNotiSideBySideActivity = this.activity;
        switch (kind) {
            case 0:
                // On a failed fetch this returns at once, so neither activation nor the defaults
                // below run.
                if (task.isSuccessful()) {
                    ((FirebaseRemoteConfig) pushNotiSideBySideActivity.remoteConfig.getValue()).activate().addOnCompleteListener(new ConfigFetchListener(pushNotiSideBySideActivity, 1));
                    return;
                }
                return;
            default:
                if (task.isSuccessful()) {
                    // activate() yields a Boolean. It is only logged, and the values are copied
                    // whether it is true or false.
                    Boolean updated = (Boolean) task.getResult();
                    Timber.Forest.d("Config params updated: " + updated);
                    HistoryBridgeHandler handler = pushNotiSideBySideActivity.getHistoryBridgeHandler();
                    // Each getLong result is narrowed to int by the cast, so a value past the int
                    // range wraps. For example, 4294967297 becomes 1.
                    int freeUse = (int) FirebaseRemoteConfig.getInstance().getLong("ai_anime_free_use");
                    handler.preferences.setAnimeFreeUse(freeUse);
                    HistoryBridgeHandler handler2 = pushNotiSideBySideActivity.getHistoryBridgeHandler();
                    int freeBeta = (int) FirebaseRemoteConfig.getInstance().getLong("ai_anime_free_beta");
                    handler2.preferences.setAnimeFreeBeta(freeBeta);
                    HistoryBridgeHandler handler3 = pushNotiSideBySideActivity.getHistoryBridgeHandler();
                    int freeDelta = (int) FirebaseRemoteConfig.getInstance().getLong("ai_anime_free_delta");
                    handler3.preferences.setAnimeFreeDelta(freeDelta);
                    HistoryBridgeHandler handler4 = pushNotiSideBySideActivity.getHistoryBridgeHandler();
                    int freeGeneric = (int) FirebaseRemoteConfig.getInstance().getLong("ai_anime_free_generic");
                    handler4.preferences.setAnimeFreeGeneric(freeGeneric);
                    HistoryBridgeHandler handler5 = pushNotiSideBySideActivity.getHistoryBridgeHandler();
                    int stylesNum = (int) FirebaseRemoteConfig.getInstance().getLong("styles_num");
                    // STYLES_NUM has no dedicated setter here, so it is written straight into the
                    // SharedPreferences. apply() saves it asynchronously.
                    SharedPreferences.Editor edit = handler5.preferences.sharedPreferences.edit();
                    edit.putInt("STYLES_NUM", stylesNum);
                    edit.apply();
                    String configString = FirebaseRemoteConfig.getInstance().getString("premium_urls");
                    pushNotiSideBySideActivity.getHistoryBridgeHandler().preferences.setConfigString(configString);
                    // These last two keys are written through their own setters, not through the
                    // shared editor above.
                    boolean dailyCheck = FirebaseRemoteConfig.getInstance().getBoolean("ai_art_free_limit_daily_check");
                    pushNotiSideBySideActivity.getHistoryBridgeHandler().preferences.setFreeLimitDailyCheck(dailyCheck);
                    return;
                }
                // Fall back to default limits when the config could not be loaded.
                pushNotiSideBySideActivity.getHistoryBridgeHandler().preferences.setAnimeFreeUse(1);
                // The defaults are 1 free use and 24 for each of the other three limits.
                // styles_num, premium_urls and the daily check keep whatever values were stored
                // before.
                pushNotiSideBySideActivity.getHistoryBridgeHandler().preferences.setAnimeFreeBeta(24);
                pushNotiSideBySideActivity.getHistoryBridgeHandler().preferences.setAnimeFreeDelta(24);
                pushNotiSideBySideActivity.getHistoryBridgeHandler().preferences.setAnimeFreeGeneric(24);
                return;
        }
    }
}
