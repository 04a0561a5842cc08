package i;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.ui.dispatch.BaseComponentActivity;

import dev.ai.generator.art.ui.onboarding_activity.PrivacyAndTerms;

/**
 * Injects a Hilt activity as soon as it has a context. n numbers the activities (6 is
 * PrivacyAndTerms, which has no members to inject and only builds its component; the others
 * extend BaseComponentActivity).
 */
public final class l_2 implements OnContextAvailableListener {
    public final Object activity;
    public final int n;

    public l_2(Object activity, int n) {
        this.activity = activity;
        this.n = n;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (n == 6) {
            PrivacyAndTerms privacyAndTerms = (PrivacyAndTerms) activity;
            if (!privacyAndTerms.injected) {
                privacyAndTerms.injected = true;
                privacyAndTerms.generatedComponent();
            }
            return;
        }
        ((BaseComponentActivity) activity).injectMembers();
    }
}
