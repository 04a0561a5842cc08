/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged DelegateHolder names it: a callback interface that the merged DelegateHolder implements;
 * no member of it is called.
 */
package asynccallback;

public interface ChannelCallback {
}
