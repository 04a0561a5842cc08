/*
 * Coroutine body that does no work: it only rethrows a failed resumption result and otherwise
 * completes with Unit.
 */
package app.messaging;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import m7.p_2;

import kotlinx.coroutines.CoroutineScope;

public final class EmptyCoroutine extends g7.i_2 implements p_2 {

    public EmptyCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The receiver argument is ignored and arity 2 is always passed, so each create yields a
        // fresh, stateless instance.
        return new EmptyCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance through create and runs its body at once with Unit as
        // the starting result.
        return ((EmptyCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
