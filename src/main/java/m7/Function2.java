package m7;

/**
 * kotlin.jvm.functions.Function2 under the second name the decompiled coroutine bodies implement.
 */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
