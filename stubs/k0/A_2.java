/*
 * Stand-in for an R8-renamed class of androidx.fragment / androidx.activity, as the merged library
 * pieces name it: FragmentHostCallback with its fragment manager (e).
 */
package k0;

public class A_2 {
    public final N_2 e = new N_2();
}
