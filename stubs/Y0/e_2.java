/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: the proxy-connect state (b socket, c request data).
 */
package Y0;

public class e_2 {
    public Object b;
    public Object c;
}
