/*
 * Adapts any Function0 into the a_2 and j_2 types: arity 0 goes to Lambda, and b(), reached
 * through invoke, calls the wrapped function.
 */
package producers;

import kotlin.jvm.functions.Function0;

/**
 * Hands on what the wrapped function gives, on every call.
 */
public final class FunctionWrapper extends n7.j_2 implements m7.a_2 {
    public final Function0 function;
    public final int kind;

    public FunctionWrapper(Function0 function, int kind) {
        super(0);
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        return function.invoke();
    }
}
