package m7;

import kotlin.jvm.functions.Function2;

/**
 * kotlin.jvm.functions.Function2 under the name the app's coroutine bodies implement.
 */
public interface p_2 extends Function2<Object, Object, Object> {
}
