/*
 * Stand-in for kotlinx.serialization's GeneratedSerializer under the name the unused model
 * data.model.PreviewResponse's serializer implements: it is the real interface.
 */
package I7;

public interface GeneratedSerializer extends kotlinx.serialization.internal.GeneratedSerializer {
}
