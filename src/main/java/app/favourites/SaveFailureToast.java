package app.favourites;

import a7.z_2;

import android.widget.Toast;

import dev.ai.generator.art.ui.favourites.FavouritesActivity;

import g7.i_2;
import m7.p_2;

/**
 * Coroutine body that shows a short save-failure toast and finishes without ever suspending.
 */
public final class SaveFailureToast extends i_2 implements p_2 {
    public final FavouritesActivity activity;

    public SaveFailureToast(FavouritesActivity favouritesActivity, e7.g_2 continuation) {
        super(2, continuation);
        this.activity = favouritesActivity;
    }

    @Override
    public final e7.g_2 create(Object value, e7.g_2 continuation) {
        // Each start gets a new instance bound to its own continuation.
        return new SaveFailureToast(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SaveFailureToast task = (SaveFailureToast) create(scope, (e7.g_2) completion);
        z_2 unit = z_2.a;
        // The body runs at once, and Unit is returned whatever invokeSuspend yields.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        f7.a_2 suspended = f7.a_2.COROUTINE_SUSPENDED;
        M1.i_2.N(result);
        FavouritesActivity favouritesActivity = this.activity;
        // Toast needs a thread with a Looper. Length 0 is Toast.LENGTH_SHORT.
        Toast.makeText(favouritesActivity, "Image failed to save", 0).show();
        return z_2.a;
    }
}
