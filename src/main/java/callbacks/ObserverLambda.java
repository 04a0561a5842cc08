/*
 * Observes the splash state. Only a TRUE state acts, and only while the activity is not finishing,
 * which stops a repeated TRUE from opening the next screen twice after finish(); null or FALSE
 * just return Unit. The language flag is read as an int from the app's preferences file: 1 means
 * chosen, and the default 0 means not.
 */
package callbacks;

import android.content.Intent;

import dev.ai.generator.art.ui.languageset.PrefsKeys;
import dev.ai.generator.art.ui.languageset.SetLanguageActivity;
import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;
import dev.ai.generator.art.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 7 receives the splash state: once the splash is done, a user who has not chosen a language
 * goes to the language screen, any other to the onboarding screen, which sends returning and paid
 * users on to the main screen.
 */
public final class ObserverLambda extends Lambda implements Function1 {
    public final SplashActivity activity;

    public ObserverLambda(SplashActivity activity, int kind) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object state) {
        if (Boolean.TRUE.equals(state) && !activity.isFinishing()) {
            boolean languageChosen = activity.getSharedPreferences("ai.art.generator.maker", 0)
                    .getInt(PrefsKeys.LANGUAGE_SELECTED, 0) == 1;
            Class<?> next = languageChosen ? OnBoardingMainActivity.class : SetLanguageActivity.class;
            activity.startActivity(new Intent(activity, next));
            // Finishing removes the splash from the back stack, so Back on the next screen does
            // not return to it.
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
