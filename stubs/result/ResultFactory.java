/*
 * Stand-in for kotlin's Result.failure (ResultKt.createFailure) as app.premium.JsBridgeTask's
 * merged library default kind calls it.
 */
package result;

import kotlin.ResultKt;

public final class ResultFactory {
    private ResultFactory() {
    }

    public static Object failure(Exception exception) {
        return ResultKt.createFailure(exception);
    }
}
