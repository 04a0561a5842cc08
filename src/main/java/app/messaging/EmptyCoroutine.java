package app.messaging;

import a7.z_2;

import m7.p_2;

import w7.C_2;

/**
 * Does no work and finishes on its first run.
 */
public final class EmptyCoroutine extends g7.i_2 implements p_2 {

    public EmptyCoroutine(int i, e7.g_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final e7.g_2 create(Object obj, e7.g_2 completion) {
        // Always arity 2 to match the two-argument invoke, whatever value this instance was built
        // with.
        return new EmptyCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmptyCoroutine) create((C_2) obj, (e7.g_2) obj2)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        f7.a_2 coroutineSuspended = f7.a_2.COROUTINE_SUSPENDED;
        M1.i_2.N(result);
        return z_2.a;
    }
}
