/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: the DNS-resolving middleware step (d).
 */
package F5;

public interface a_2 {
    B5.c_2 d(z5.t_2 request);
}
