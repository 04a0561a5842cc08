package i;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.ui.dispatch.BaseComponentActivity;

/**
 * Injects a Hilt activity as soon as it has a context. n numbers the activities (6 is
 * PrivacyAndTerms; the others extend BaseComponentActivity).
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
        ((BaseComponentActivity) activity).injectMembers();
    }
}
