/*
 * Stand-in for an R8-renamed class of material's NavigationBarView, as the merged CallbackHolder
 * (its menu callback) names it: OnItemReselectedListener.
 */
package E3;

public interface h_2 {
}
