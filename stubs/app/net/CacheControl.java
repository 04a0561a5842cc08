/*
 * Stand-in for the HTTP-cache library's parsed Cache-Control header that
 * app.net.PlainSocketFactory fills; no app job runs it.
 */
package app.net;

public class CacheControl {
    public boolean noCache;
    public boolean noStore;
    public int maxAgeSeconds = -1;
    public int sMaxAgeSeconds = -1;
    public boolean isPublic;
    public boolean mustRevalidate;
}
