/*
 * Stand-in for an R8-renamed class of material / androidx.core insets handling, as the merged
 * CallbackHolder names it: WindowInsetsCompat (a() bottom, b() left, c() right system-bar insets).
 */
package P;

public class B0_2 {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public B0_2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int a() {
        return bottom;
    }

    public int b() {
        return left;
    }

    public int c() {
        return right;
    }
}
