/*
 * Stand-in for kotlin.jvm.internal.Intrinsics under the name the unused model
 * data.model.PreviewResponse uses: it hands the work to the real one.
 */
package e7;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
