/*
 * Decides from the I/O error, attempt count and context whether to retry.
 */
package net.torbeto;

import java.io.IOException;

import http.HttpContext;

public interface RetryPolicy {
    public boolean shouldRetry(IOException exception, int executionCount, HttpContext context);
}
