/*
 * Stand-in for androidx.core's CancellationSignal.OnCancelListener under its R8 name (e).
 */
package L;

public interface b_2 {
    void e();
}
