/*
 * Stand-in for an R8-renamed factory bound to the merged DelegateHolder (kind 7).
 */
package views;

public class ViewFactory {
    public final Object owner;

    public ViewFactory(Object owner) {
        this.owner = owner;
    }
}
