/*
 * Passes the arity straight to Lambda; FunctionWrapper passes 0 for a no-argument function.
 */
package n7;

import kotlin.jvm.internal.Lambda;

/**
 * kotlin.jvm.internal.Lambda under the name the app's function classes extend.
 */
public abstract class j_2 extends Lambda {
    public j_2(int arity) {
        super(arity);
    }
}
