/*
 * Coroutine body that shows a short toast on the fragment with the free-style use limit message,
 * then finishes with Unit without suspending. It runs one of two ways. Through the coroutine
 * machinery, invoke builds a fresh copy bound to the given continuation and runs it. Directly,
 * execute runs this instance's body with no continuation.
 */
package dev.ai.generator.art.ui.home;

import android.widget.Toast;

import kotlin.Unit;

import dev.ai.generator.art.R;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowHomeToastOne extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public ShowHomeToastOne(HomeFragment fragment, Continuation continuation) {
        // The arity 2 given to SuspendLambda matches invoke's two arguments, the scope and the
        // continuation.
        super(2, continuation);
        this.fragment = fragment;
    }

    /** The form Kotlin calls: {@code ShowHomeToastOne(fragment).execute()} runs the body at once. */
    public ShowHomeToastOne(HomeFragment fragment) {
        this(fragment, null);
    }

    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowHomeToastOne(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and not used by the body, which depends on the fragment
        // alone.
        return ((ShowHomeToastOne) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows only when the result carries a failure; with the Unit that both
        // entry points pass, it does nothing.
        kotlin.ResultKt.throwOnFailure(obj);
        HomeFragment homeFragment = fragment;
        // Toast.makeText takes W()'s result as its Context and t()'s result, looked up by the
        // string id, as the message text.
        Toast.makeText(homeFragment.W(), homeFragment.t(R.string.free_style_use_limit_msg), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
