/*
 * Stand-in for an R8-renamed class of the Kotlin standard library as the merged library pieces
 * call it: Intrinsics.areEqual (h), checkNotNullParameter (p), and okio's Options.of (J), which R8
 * merged under the same name.
 */
package e7;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class j_2 {
    private j_2() {
    }

    public static boolean h(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void p(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /**
     * Unlike okio's Options.of, builds no trie and accepts duplicate byte strings.
     */
    public static List<Z7.h_2> J(Z7.h_2... byteStrings) {
        return Collections.unmodifiableList(Arrays.asList(byteStrings.clone()));
    }
}
