/*
 * Stand-in for kotlinx.serialization's StringSerializer under the name the unused model
 * data.model.PreviewResponse uses: its INSTANCE is the real one.
 */
package I7;

import kotlinx.serialization.KSerializer;

public final class StringSerializer {
    public static final KSerializer<String> INSTANCE = kotlinx.serialization.internal.StringSerializer.INSTANCE;

    private StringSerializer() {
    }
}
