/*
 * Stand-in for the HTTP-cache library callback merged into app.net.PlainSocketFactory (a
 * Cache-Control header parser hands each directive to it); no app job runs it.
 */
package app.net;

public interface CacheDirectiveHandler {
    void applyCacheControlDirective(String directive, String parameter);
}
