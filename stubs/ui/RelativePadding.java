/*
 * Stand-in for an R8-renamed class of material (ViewUtils), as the merged ResultHandler names it:
 * a view's start, top, end and bottom padding.
 */
package ui;

public class RelativePadding {
    public int start;
    public int top;
    public int end;
    public int bottom;

    public RelativePadding(int all) {
        // One value for all sides, unlike material's four-argument constructor.
        start = top = end = bottom = all;
    }
}
