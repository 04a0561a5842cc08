/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: LineEmitter.StringCallback.
 */
package z5;

public interface u_2 {
    void a(String line);
}
