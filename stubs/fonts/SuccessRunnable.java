/*
 * Stand-in for an R8-renamed class of androidx.core (FontsContractCompat), as the merged
 * ResultHandler names it: the posted success delivery of a font request; the merged callback that
 * receives it has no typeface method, so delivering is recording the typeface.
 */
package fonts;

public class SuccessRunnable implements Runnable {
    public final Object owner;
    public final Object callback;
    public final Object typeface;
    public final int kind;
    public boolean delivered;

    public SuccessRunnable(Object owner, Object callback, Object typeface, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.typeface = typeface;
        this.kind = kind;
    }

    @Override
    public void run() {
        delivered = true;
    }
}
