package app.network;

/**
 * The Hilt module of the coroutine bindings: the main dispatcher and the app's scope.
 */
public final class ListFactory {
}
