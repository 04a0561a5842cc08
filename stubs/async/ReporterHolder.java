/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: holds the error reporter.
 */
package async;

public class ReporterHolder {
    public ErrorReporter reporter;
}
