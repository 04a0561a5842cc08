/*
 * Stand-in for the empty coroutine context (kotlinx EmptyCoroutineContext) that
 * app.premium.JsBridgeTask's merged library kind 6 reports failures under.
 */
package handlers;

public final class DefaultHandler {
    public static final DefaultHandler INSTANCE = new DefaultHandler();

    private DefaultHandler() {
    }
}
