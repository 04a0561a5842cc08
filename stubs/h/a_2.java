/*
 * Stand-in for appcompat's R.styleable under its R8 name: i is AppCompatTextView as the merged
 * code indexes it (14 is emojiCompatEnabled).
 */
package h;

public final class a_2 {
    /**
     * Only slot 14 holds an attribute.
     */
    public static final int[] i = new int[15];

    static {
        i[14] = androidx.appcompat.R.attr.emojiCompatEnabled;
    }

    private a_2() {
    }
}
