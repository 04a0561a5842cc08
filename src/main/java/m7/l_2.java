package m7;

import kotlin.jvm.functions.Function1;

/**
 * kotlin.jvm.functions.Function1 under the name the app's function classes implement.
 */
public interface l_2 extends Function1 {
}
