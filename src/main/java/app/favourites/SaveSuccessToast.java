/*
 * Coroutine body that shows a short "Image saved successfully" toast on the activity. invoke
 * creates a copy bound to the given continuation and runs it straight away with Unit.
 * invokeSuspend never suspends, and like any Toast it must be launched on a thread with a Looper,
 * such as the main dispatcher.
 */
package app.favourites;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.widget.Toast;

import dev.ai.generator.art.ui.favourites.FavouritesActivity;

import g7.i_2;
import m7.p_2;

public final class SaveSuccessToast extends i_2 implements p_2 {
    public final FavouritesActivity activity;

    public SaveSuccessToast(FavouritesActivity favouritesActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = favouritesActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveSuccessToast(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SaveSuccessToast task = (SaveSuccessToast) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result first, so the success toast only appears for a normal resume.
        ResultKt.throwOnFailure(result);
        Toast.makeText(this.activity, "Image saved successfully", 0).show();
        return Unit.INSTANCE;
    }
}
