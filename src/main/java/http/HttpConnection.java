/*
 * Joins o_2 with Closeable, so implementations can be closed, for example in try-with-resources.
 */
package http;

import R5.o_2;

import java.io.Closeable;

public interface HttpConnection extends o_2, Closeable {
}
