/*
 * Coroutine body that shows a short toast on the activity and then completes with Unit, never
 * suspending. Calling invoke makes a copy through create, bound to the supplied continuation, and
 * runs that copy immediately. The body only reads the stored activity.
 */
package dev.ai.generator.art.ui.pushnotisidebyside;

import kotlin.ResultKt;
import kotlin.Unit;

import android.widget.Toast;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import m7.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowActivityToastTwo extends SuspendLambda implements Function2 {
    public final PushNotiSideBySideActivity activity;

    public ShowActivityToastTwo(PushNotiSideBySideActivity pushNotiSideBySideActivity, Continuation continuation) {
        super(2, continuation);
        // The only field the body needs. create copies it into each new instance.
        this.activity = pushNotiSideBySideActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowActivityToastTwo(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but unused by the body.
        return ((ShowActivityToastTwo) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Because invoke supplies Unit, throwOnFailure returns without throwing.
        ResultKt.throwOnFailure(obj);
        // The activity serves as the toast Context and resolves the string.
        PushNotiSideBySideActivity pushNotiSideBySideActivity = activity;
        // The message is looked up by a numeric resource id.
        Toast.makeText(pushNotiSideBySideActivity, pushNotiSideBySideActivity.getString(2131951991), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
