/*
 * Stand-in for an R8-renamed class of androidx.core (FontsContractCompat / TypefaceCompat), as the
 * merged DelegateHolder names it: the style extractor (weight as count, italic as enabled).
 */
package fonts;

public interface CountProvider {
    int getCount(Object font);

    boolean isEnabled(Object font);
}
