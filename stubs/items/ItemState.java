/*
 * Stand-in for an R8-renamed class of androidx.core (FontsContractCompat / TypefaceCompat), as the
 * merged DelegateHolder names it: FontInfo's weight (count) and italic flag (enabled).
 */
package items;

public class ItemState {
    public int count;
    public boolean enabled;
}
