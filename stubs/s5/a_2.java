/*
 * Stand-in for an R8-renamed class of ZXing core (com.google.zxing.common.reedsolomon), as the
 * merged ServiceAdapter names it: GenericGF (a exp table, b log table, c zero, d size, f generator
 * base, a() multiply).
 */
package s5;

public final class a_2 {
    public final int[] a;
    public final int[] b;
    public final b_2 c;
    public final int d;
    public final int f;

    public a_2(int primitive, int size, int generatorBase) {
        d = size;
        f = generatorBase;
        a = new int[size];
        b = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            a[i] = x;
            x *= 2;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        for (int i = 0; i < size - 1; i++) {
            b[a[i]] = i;
        }
        // Builds only the zero polynomial; ZXing's GenericGF also makes a one polynomial.
        c = new b_2(this, new int[] {0});
    }

    public int a(int x, int y) {
        if (x == 0 || y == 0) {
            return 0;
        }
        return a[(b[x] + b[y]) % (d - 1)];
    }
}
