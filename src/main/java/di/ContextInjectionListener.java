/*
 * Registered before an activity has a context, and injects that activity once the context arrives.
 * Number 6 only builds the component, guarded by the injected flag; every other number casts to
 * BaseComponentActivity and calls injectMembers.
 */
package di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.ui.dispatch.BaseComponentActivity;

import dev.ai.generator.art.ui.onboarding_activity.PrivacyAndTerms;

/**
 * Injects a Hilt activity as soon as it has a context. number tells the activities apart (6 is
 * PrivacyAndTerms, which has no members to inject and only builds its component; the others
 * extend BaseComponentActivity).
 */
public final class ContextInjectionListener implements OnContextAvailableListener {
    public final Object activity;
    public final int number;

    public ContextInjectionListener(Object activity, int number) {
        this.activity = activity;
        this.number = number;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The cast throws ClassCastException if number does not match the activity's real type.
        if (number == 6) {
            PrivacyAndTerms privacyAndTerms = (PrivacyAndTerms) activity;
            // The flag keeps generatedComponent to one call per activity, even if the listener
            // fires again.
            if (!privacyAndTerms.injected) {
                privacyAndTerms.injected = true;
                privacyAndTerms.generatedComponent();
            }
            return;
        }
        ((BaseComponentActivity) activity).injectMembers();
    }
}
