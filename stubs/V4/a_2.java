/*
 * Stand-in for the generated RolloutAssignment encoder of firebase-remoteconfig-interop
 * (AutoRolloutAssignmentEncoder) under the name R8 gave it in the library pieces
 * (rollout.RolloutBase registers its one instance).
 */
package V4;

public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }
}
