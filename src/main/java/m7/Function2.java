package m7;

/**
 * kotlin.jvm.functions.Function2 under the name the side-by-side coroutines implement (as m7.p_2).
 */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
