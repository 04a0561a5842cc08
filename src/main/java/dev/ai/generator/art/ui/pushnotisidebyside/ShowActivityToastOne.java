/*
 * Coroutine body that shows a short toast on the activity with the simple-style use limit message,
 * then finishes with Unit without suspending. invoke builds a fresh copy through create, bound to
 * the given continuation, and runs that copy's body at once.
 */
package dev.ai.generator.art.ui.pushnotisidebyside;

import kotlin.ResultKt;
import kotlin.Unit;

import android.widget.Toast;

import dev.ai.generator.art.R;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import m7.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowActivityToastOne extends SuspendLambda implements Function2 {
    public final PushNotiSideBySideActivity activity;

    public ShowActivityToastOne(PushNotiSideBySideActivity pushNotiSideBySideActivity, Continuation continuation) {
        // Arity 2 matches invoke's scope and continuation arguments. The activity is the only
        // state the body reads.
        super(2, continuation);
        this.activity = pushNotiSideBySideActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowActivityToastOne(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast first, so other argument types fail with ClassCastException
        // before the toast.
        return ((ShowActivityToastOne) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure does nothing for the Unit that invoke passes.
        ResultKt.throwOnFailure(obj);
        PushNotiSideBySideActivity pushNotiSideBySideActivity = activity;
        // The activity is used both as the toast Context and to resolve the message string.
        Toast.makeText(pushNotiSideBySideActivity, pushNotiSideBySideActivity.getString(R.string.simple_style_use_limit_msg), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
