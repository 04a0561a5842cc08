/*
 * Stand-in for an R8-renamed class of appcompat's menu code, as the merged CallbackHolder names
 * it: MenuBuilder.
 */
package l;

public class o_2 {
}
