/*
 * Stand-in for an R8-renamed class of ZXing core (com.google.zxing.common.reedsolomon), as the
 * merged ServiceAdapter names it: GenericGFPoly (a field, b coefficients without leading zeros,
 * b() degree, a() add).
 */
package s5;

public final class b_2 {
    public final a_2 a;
    public final int[] b;

    public b_2(a_2 field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        a = field;
        int first = 0;
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        // Always copies; ZXing keeps the passed array itself when it has no leading zero.
        b = java.util.Arrays.copyOfRange(coefficients, first, coefficients.length);
    }

    public int b() {
        return b.length - 1;
    }

    public b_2 a(b_2 other) {
        if (!a.equals(other.a)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (b[0] == 0) {
            return other;
        }
        if (other.b[0] == 0) {
            return this;
        }
        int[] smaller = b;
        int[] larger = other.b;
        if (smaller.length > larger.length) {
            smaller = other.b;
            larger = b;
        }
        int[] sum = new int[larger.length];
        int difference = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, difference);
        for (int i = difference; i < larger.length; i++) {
            sum[i] = smaller[i - difference] ^ larger[i];
        }
        return new b_2(a, sum);
    }
}
