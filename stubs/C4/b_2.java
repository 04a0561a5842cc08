/*
 * Stand-in for firebase-encoders' EncoderConfig under the name R8 gave it in the library pieces
 * (rollout.RolloutBase registers its encoder with one).
 */
package C4;

public interface b_2 {
    b_2 registerEncoder(Class type, Object encoder);
}
