/*
 * Stand-in for kotlinx.serialization's UnknownFieldException under the name the unused model
 * data.model.PreviewResponse throws it: an element index its descriptor does not have.
 */
package F7;

import kotlinx.serialization.SerializationException;

public class UnknownFieldException extends SerializationException {
    public UnknownFieldException(int index) {
        super("An unknown field for index " + index);
    }
}
