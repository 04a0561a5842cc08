/*
 * Stand-in for kotlinx.serialization's @Serializable under the name the unused model
 * data.model.PreviewResponse is marked with (its serializer is written by hand).
 */
package F7;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Serializable {
}
