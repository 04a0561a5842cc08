/*
 * Stand-in for an R8-merged Runnable (kind, owner, price) that the one-time-purchase helper posts
 * after a price arrives; it keeps the price for the page.
 */
package m;

public class k_2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final String value;
    public String posted;

    public k_2(int kind, Object owner, String value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        posted = value;
    }
}
