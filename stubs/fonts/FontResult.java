/*
 * Stand-in for an R8-renamed class of androidx.core (FontsContractCompat), as the merged
 * ResultHandler names it: a font request's status and typeface.
 */
package fonts;

public class FontResult {
    public final int status;
    public final Object value;

    public FontResult(int status, Object value) {
        this.status = status;
        this.value = value;
    }
}
