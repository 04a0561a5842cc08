/*
 * Stand-in for Apache HttpCore's HttpContext (net.torbeto.RetryPolicy): the state of one request
 * execution.
 */
package http;

/**
 * Declares none of HttpContext's attribute methods.
 */
public interface HttpContext {
}
