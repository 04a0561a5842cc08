/*
 * Stand-in for Moshi's JsonUtf8Writer under its R8 name: e is REPLACEMENT_CHARS, the JSON escapes
 * of the ASCII characters (null: written unchanged).
 */
package C1;

public final class b_2 {
    public static final String[] e = new String[128];

    static {
        for (int i = 0; i <= 0x1f; i++) {
            e[i] = String.format("\\u%04x", i);
        }
        e['"'] = "\\\"";
        e['\\'] = "\\\\";
        e['\t'] = "\\t";
        e['\b'] = "\\b";
        e['\n'] = "\\n";
        e['\r'] = "\\r";
        e['\f'] = "\\f";
    }

    private b_2() {
    }
}
