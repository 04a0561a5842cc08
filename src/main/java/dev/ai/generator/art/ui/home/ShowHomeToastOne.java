package dev.ai.generator.art.ui.home;

import android.widget.Toast;

import a7.Unit;

import dev.ai.generator.art.R;

import e7.Continuation;

import f7.CoroutineSingletons;

import g7.SuspendLambda;

import m7.Function2;

import w7.CoroutineScope;

/**
 * Coroutine body that shows the free-style use-limit message on the home fragment. It finishes in
 * one step and never suspends, so it always returns Unit and never COROUTINE_SUSPENDED.
 */
public final class ShowHomeToastOne extends SuspendLambda implements Function2 {
    public final HomeFragment fragment;

    public ShowHomeToastOne(HomeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowHomeToastOne(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowHomeToastOne) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        M1.i_2.N(obj);
        HomeFragment homeFragment = fragment;
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(homeFragment.W(), homeFragment.t(R.string.free_style_use_limit_msg), 0).show();
        return Unit.INSTANCE;
    }
}
