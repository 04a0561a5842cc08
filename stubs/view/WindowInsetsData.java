/*
 * Stand-in for an R8-renamed class of material (ViewUtils), as the merged ResultHandler names it:
 * WindowInsetsCompat.
 */
package view;

public class WindowInsetsData {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
