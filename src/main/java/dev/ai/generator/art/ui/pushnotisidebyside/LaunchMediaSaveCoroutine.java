package dev.ai.generator.art.ui.pushnotisidebyside;

import a7.Unit;

import e7.Continuation;

import f7.CoroutineSingletons;

import g7.SuspendLambda;

import m7.Function2;

import w7.CoroutineScope;

/**
 * Coroutine that hands a kind 3 MediaSaveTask (download, save, then share) for the stored value to
 * runTask.
 */
public final class LaunchMediaSaveCoroutine extends SuspendLambda implements Function2 {
    public final PushNotiSideBySideActivity activity;
    public final String value;

    public LaunchMediaSaveCoroutine(PushNotiSideBySideActivity pushNotiSideBySideActivity, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = pushNotiSideBySideActivity;
        this.value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LaunchMediaSaveCoroutine(this.activity, this.value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchMediaSaveCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        M1.i_2.N(obj);
        // Exceptions are passed to d8.c_2.a.e and not rethrown, so the coroutine still completes
        // with Unit. Errors are not caught.
        try {
            PushNotiSideBySideActivity pushNotiSideBySideActivity = activity;
            PushNotiSideBySideActivity.runTask(pushNotiSideBySideActivity, new MediaSaveTask(pushNotiSideBySideActivity, this.value, 3));
        } catch (Exception e) {
            d8.c_2.a.e(e);
        }
        return Unit.INSTANCE;
    }
}
