/*
 * Stand-in for kotlinx.serialization's PluginHelperInterfacesKt under the name R8 gave it in the
 * unused model data.model.PreviewResponse: the empty serializer array (b).
 */
package I7;

import kotlinx.serialization.KSerializer;

public final class X_2 {
    public static final KSerializer[] b = new KSerializer[0];

    private X_2() {
    }
}
