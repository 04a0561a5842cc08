/*
 * Stand-in for androidx.core's CancellationSignal under its R8 name: cancel() marks it cancelled.
 */
package M0;

public class v_2 {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
