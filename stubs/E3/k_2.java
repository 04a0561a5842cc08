/*
 * Stand-in for an R8-renamed class of material's NavigationBarView, as the merged CallbackHolder
 * (its menu callback) names it: the bar's selection and reselection listeners (e, f) and its
 * selected item.
 */
package E3;

public class k_2 {
    public i_2 e;
    public com.google.android.material.navigation.NavigationBarView.OnItemReselectedListener f;
    public int selectedItemId;

    public int getSelectedItemId() {
        return selectedItemId;
    }
}
