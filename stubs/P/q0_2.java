/*
 * Stand-in for an R8-renamed class of material / androidx.core insets handling, as the merged
 * CallbackHolder names it: WindowInsetsCompat.BuilderImpl29 (builds insets on API 29 and up).
 */
package P;

public class q0_2 {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public P.B0_2 build() {
        return new P.B0_2(left, top, right, bottom);
    }
}
