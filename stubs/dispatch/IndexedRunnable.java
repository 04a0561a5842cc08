/*
 * Stand-in for an R8-renamed class of androidx.core (FontsContractCompat), as the merged
 * ResultHandler names it: the posted failure delivery of a font request with its reason code; the
 * merged callback has no failure method, so delivering is recording the code.
 */
package dispatch;

public class IndexedRunnable implements Runnable {
    public final Object owner;
    public final Object callback;
    public final int code;
    public final int kind;
    public boolean delivered;

    public IndexedRunnable(Object owner, Object callback, int code, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public void run() {
        delivered = true;
    }
}
