/*
 * Stand-in for an R8-renamed class of play-services-cloud-messaging (not served), as the merged
 * ResultHandler names it: the direct executor.
 */
package messaging;

import java.util.concurrent.Executor;

public final class InlineExecutor implements Executor {
    public static final InlineExecutor INSTANCE = new InlineExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
