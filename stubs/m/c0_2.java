/*
 * Stand-in for an R8-renamed appcompat callback interface that the merged CallbackHolder
 * implements; no member of it is called.
 */
package m;

public interface c0_2 {
}
