/*
 * Receives the finished remote config task and only logs it: the result on success, the exception
 * on failure. No retry or user-facing message follows. A cancelled task is not successful and
 * carries no exception, so it logs null.
 */
package config;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;

import timber.log.Timber;

/**
 * Kind 3: the end of the onboarding screen's remote config fetch and activation; the values are
 * active from then on, and the outcome is logged.
 */
public final class RemoteConfigListener implements OnCompleteListener {
    public final OnBoardingMainActivity activity;
    public final int kind;

    public RemoteConfigListener(OnBoardingMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            Timber.Forest.d("Config params updated: " + task.getResult());
        } else {
            Timber.Forest.d("Config fetch failed: " + task.getException());
        }
    }
}
