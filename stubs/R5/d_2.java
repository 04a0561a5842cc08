/*
 * Stand-in for Apache HttpCore's Header under the name R8 gave it in the library pieces (http/*,
 * app.support.CallbackHolder).
 */
package R5;

public interface d_2 {
    String getName();

    String getValue();
}
