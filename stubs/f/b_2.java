/*
 * Stand-in for an R8-renamed class of androidx.fragment / androidx.activity, as the merged library
 * pieces name it: ActivityResultCallback (d).
 */
package f;

public interface b_2 {
    void d(Object result);
}
