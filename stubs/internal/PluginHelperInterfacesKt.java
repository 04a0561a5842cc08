/*
 * Stand-in for kotlinx.serialization's PluginHelperInterfacesKt under the name the unused model
 * data.model.ImageUploadData uses: the empty serializer array.
 */
package internal;

import kotlinx.serialization.KSerializer;

public final class PluginHelperInterfacesKt {
    public static final KSerializer[] EMPTY_SERIALIZER_ARRAY = new KSerializer[0];

    private PluginHelperInterfacesKt() {
    }
}
