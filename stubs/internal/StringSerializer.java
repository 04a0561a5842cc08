/*
 * Stand-in for kotlinx.serialization's StringSerializer under the name the unused model
 * data.model.ImageUploadData uses: its INSTANCE is the real one.
 */
package internal;

import kotlinx.serialization.KSerializer;

public final class StringSerializer {
    public static final KSerializer<String> INSTANCE = kotlinx.serialization.internal.StringSerializer.INSTANCE;

    private StringSerializer() {
    }
}
