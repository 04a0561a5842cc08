/*
 * Stand-in for an R8-renamed class that the merged DelegateHolder (kind 7) returns per index; no
 * member of it is called.
 */
package views;

public class FragmentState {
}
