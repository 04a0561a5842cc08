/*
 * Stand-in for firebase-encoders-json's JsonDataEncoderBuilder under the name R8 gave it in the
 * library pieces (rollout.RolloutBase): keeps the encoder registered for each class.
 */
package D4;

import java.util.HashMap;

public final class d_2 implements C4.b_2 {
    public final HashMap encoders = new HashMap();

    @Override
    public C4.b_2 registerEncoder(Class type, Object encoder) {
        encoders.put(type, encoder);
        return this;
    }
}
