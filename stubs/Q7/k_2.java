/*
 * Stand-in for an R8-renamed class of OkHttp's internals, as the merged CallbackHolder names it:
 * RealConnectionPool (5 idle connections, 5 time units keep-alive).
 */
package Q7;

import java.util.concurrent.TimeUnit;

public class k_2 {
    public final P7.f_2 taskRunner;
    public final int maxIdleConnections = 5;
    public final long keepAliveNanos;

    public k_2(P7.f_2 taskRunner, TimeUnit timeUnit) {
        this.taskRunner = taskRunner;
        this.keepAliveNanos = timeUnit.toNanos(5);
    }
}
