/*
 * Stand-in for an R8-renamed class of material / androidx.core insets handling, as the merged
 * CallbackHolder names it: ViewUtils.RelativePadding (a start, b top, c end, d bottom).
 */
package C0;

public class Y_2 {
    public int a;
    public int b;
    public int c;
    public int d;

    public Y_2(int start, int top, int end, int bottom) {
        a = start;
        b = top;
        c = end;
        d = bottom;
    }
}
