/*
 * Callers using Function0 reach b() through the default invoke, so implementers supply only b().
 */
package m7;

import kotlin.jvm.functions.Function0;

/**
 * kotlin.jvm.functions.Function0 under the name the app's function classes implement; b() is
 * their invoke().
 */
public interface a_2 extends Function0 {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
