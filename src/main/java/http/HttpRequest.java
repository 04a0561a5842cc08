/*
 * Declares the method name, target URI and cancellation state that a request exposes.
 */
package http;

import R5.m_2;

import java.net.URI;

public interface HttpRequest extends m_2 {
    String getMethod();

    URI getUri();

    boolean isCancelled();
}
