/*
 * Wraps a string in double quotes as a one-argument function. Modes 0 and 1 return the argument
 * quoted, so abc becomes "abc". Mode 2, used by BASE64_CHECKER, ignores its argument and returns
 * Unit.
 */
package dev.ai.generator.art.ui.home;

public final class StringQuoter extends n7.j_2 implements m7.l_2 {
    public static final StringQuoter QUOTER = new StringQuoter(0);
    public static final StringQuoter QUOTER_ALT = new StringQuoter(1);
    public static final StringQuoter BASE64_CHECKER = new StringQuoter(2);
    public final int mode;

    public StringQuoter(int mode) {
        super(1);
        this.mode = mode;
    }

    public final String quote(String str) {
        switch (this.mode) {
            case 0:
                // Nothing is escaped: quotes inside the string are kept as they are, and a null
                // string becomes "null" with quotes around it.
                return "\"" + str + "\"";
            default:
                return "\"" + str + "\"";
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // A non-String argument makes this cast throw ClassCastException.
                return quote((String) obj);
            case 1:
                return quote((String) obj);
            default:
                return kotlin.Unit.INSTANCE;
        }
    }

}
