/*
 * Coroutine body that starts saving and sharing one image. It wraps the activity and its string in
 * a kind 3 MediaSaveTask and hands that task to PushNotiSideBySideActivity.runTask. It does not
 * suspend and completes with Unit, also after an exception is caught.
 */
package dev.ai.generator.art.ui.pushnotisidebyside;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import m7.Function2;

import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

public final class LaunchMediaSaveCoroutine extends SuspendLambda implements Function2 {
    public final PushNotiSideBySideActivity activity;
    /**
     * Passed on unchanged as the task's payload. Kind 3 opens it with new URL, so it must be a
     * valid URL string.
     */
    public final String value;

    public LaunchMediaSaveCoroutine(PushNotiSideBySideActivity pushNotiSideBySideActivity, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = pushNotiSideBySideActivity;
        this.value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies both fields into a fresh instance bound to the new continuation. invoke then runs
        // that copy, not this instance.
        return new LaunchMediaSaveCoroutine(this.activity, this.value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchMediaSaveCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke always passes Unit, so throwOnFailure has nothing to rethrow.
        ResultKt.throwOnFailure(obj);
        // Exceptions are passed to Timber.e and not rethrown, so the coroutine still completes
        // with Unit. Errors are not caught.
        try {
            PushNotiSideBySideActivity pushNotiSideBySideActivity = activity;
            // Kind 3 selects the branch that downloads the image, re-encodes it as JPEG, stores it
            // and opens a share chooser.
            PushNotiSideBySideActivity.runTask(pushNotiSideBySideActivity, new MediaSaveTask(pushNotiSideBySideActivity, this.value, 3));
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
        return Unit.INSTANCE;
    }
}
