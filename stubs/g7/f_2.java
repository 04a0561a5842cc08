/*
 * Stand-in for kotlinx.serialization's PluginExceptionsKt under the name R8 gave it in the unused
 * model data.model.PreviewResponse: s() throws the missing-field error for the bits of the seen
 * mask that the required mask wants.
 */
package g7;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class f_2 {
    private f_2() {
    }

    public static void s(int seen, int required, SerialDescriptor descriptor) {
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, required, descriptor);
    }
}
