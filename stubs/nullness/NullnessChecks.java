/*
 * Stand-in for Kotlin's Intrinsics null checks under the name the merged DelegateHolder uses.
 */
package nullness;

public final class NullnessChecks {
    private NullnessChecks() {
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            // Kotlin's message also names the class and method.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
