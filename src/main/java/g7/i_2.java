/*
 * Adds nothing of its own: the constructor passes arity and completion straight to SuspendLambda,
 * and subclasses supply the body.
 */
package g7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda under the name the app's coroutine bodies extend.
 */
public abstract class i_2 extends SuspendLambda {
    public i_2(int arity, Continuation completion) {
        super(arity, completion);
    }
}
