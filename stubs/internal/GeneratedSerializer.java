/*
 * Stand-in for kotlinx.serialization's GeneratedSerializer under the name the unused model
 * data.model.ImageUploadData's serializer implements: it is the real interface.
 */
package internal;

public interface GeneratedSerializer extends kotlinx.serialization.internal.GeneratedSerializer {
}
