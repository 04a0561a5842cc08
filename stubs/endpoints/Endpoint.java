/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged DelegateHolder names it: the connect request whose writer gets the socket.
 */
package endpoints;

public class Endpoint {
    public Object writer;
}
