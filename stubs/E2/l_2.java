/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: the request data of a connect (a host, c connect callback, d
 * request, e uri, f middleware).
 */
package E2;

public class l_2 {
    public Object a;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
}
