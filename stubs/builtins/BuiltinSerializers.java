/*
 * Stand-in for kotlinx.serialization's BuiltinSerializersKt under the name the unused model
 * data.model.ImageUploadData uses: getNullable hands the work to the real one.
 */
package builtins;

import kotlinx.serialization.KSerializer;

public final class BuiltinSerializers {
    private BuiltinSerializers() {
    }

    public static KSerializer getNullable(KSerializer serializer) {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializer);
    }
}
