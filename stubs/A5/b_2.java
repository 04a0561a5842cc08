/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: ConnectCallback.
 */
package A5;

/**
 * Callback taking an Exception and a z5.l_2.
 */
public interface b_2 {
    void b(Exception error, z5.l_2 socket);
}
