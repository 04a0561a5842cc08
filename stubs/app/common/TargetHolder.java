/*
 * Stand-in for the merged-lambda holder interface that app.net.PlainSocketFactory implements: it
 * hands out the object the lambda was built around.
 */
package app.common;

public interface TargetHolder {
    Object getTarget();
}
