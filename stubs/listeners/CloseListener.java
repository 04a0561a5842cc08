/*
 * Stand-in for AndroidAsync's CompletedCallback as the merged close handler names it (R8-renamed,
 * not served).
 */
package listeners;

public interface CloseListener {
    void onClosed(Exception error);
}
