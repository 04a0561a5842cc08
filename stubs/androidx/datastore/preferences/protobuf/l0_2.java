/*
 * Stand-in for an R8-renamed class of the protobuf-lite shaded into androidx.datastore (not a
 * dependency of this app), as the merged CallbackHolder names it: Schema (d writes a message
 * through a writer).
 */
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

public interface l0_2 {
    void d(Object writer, Object message) throws IOException;
}
