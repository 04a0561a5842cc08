/*
 * Stand-in for kotlinx.serialization's UnknownFieldException under the name the unused model
 * data.model.ImageUploadData throws it: an element index its descriptor does not have.
 */
package serialization;

import kotlinx.serialization.SerializationException;

public class UnknownFieldException extends SerializationException {
    public UnknownFieldException(int index) {
        super("An unknown field for index " + index);
    }
}
