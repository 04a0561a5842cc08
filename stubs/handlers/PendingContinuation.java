/*
 * Stand-in for the continuation (kotlin.coroutines.Continuation) that app.premium.JsBridgeTask's
 * merged library default kind resumes with a failure; no app code builds that kind.
 */
package handlers;

public interface PendingContinuation {
    void resumeWith(Object result);
}
