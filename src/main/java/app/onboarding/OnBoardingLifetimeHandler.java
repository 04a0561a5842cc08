/*
 * Takes lifetime price JSON for the onboarding screen, saving it to the activity's preferences,
 * adding it to its pending parameters and posting a JsBridgeTask to its web view. The same field
 * is returned as a Type by f, so each instance serves only one role.
 */
package app.onboarding;

import app.premium.JsBridgeTask;
import app.premium.PricesCallback;

import android.util.Log;

import b8.C_2;
import b8.j_2;
import b8.l_2;
import b8.m_2;

import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;

import java.lang.reflect.Type;

public final class OnBoardingLifetimeHandler implements j_2, PricesCallback {

    // Holds the onboarding activity or, when used through j_2, the response type.
    public Object activity;


    public OnBoardingLifetimeHandler(Object obj) {
        this.activity = obj;
    }


    @Override
    public Object a(C_2 frame) {
        final m_2 cancellableContinuation = new m_2(frame);

        frame.w(new l_2( 0, this, cancellableContinuation));

        return cancellableContinuation;
    }

    @Override
    public void onPricesLoaded(String jsonPrices) {
        // A failing save is printed and ignored, so the pending-parameter and web-view steps still
        // run.
        try {
            ((OnBoardingMainActivity) this.activity).prefs.edit().putString("lifetime", jsonPrices).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((OnBoardingMainActivity) this.activity).pendingParams.put("lifetime", jsonPrices);
        ((OnBoardingMainActivity) this.activity).webView.post(new JsBridgeTask(1, this, jsonPrices));
        Log.d("pricewhensending", "lifetime : " + jsonPrices);
    }


    @Override
    public Type f() {
        // Throws ClassCastException when activity holds the onboarding activity rather than a
        // Type.
        return (Type) this.activity;
    }

    public OnBoardingLifetimeHandler() {
    }
}
