/*
 * Stand-in for an R8-renamed class of appcompat's menu code, as the merged DelegateHolder names
 * it: a callback interface that the merged DelegateHolder implements; no member of it is called.
 */
package widgets;

public interface ItemHost {
}
