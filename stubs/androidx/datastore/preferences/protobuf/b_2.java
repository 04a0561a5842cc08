/*
 * Stand-in for an R8-renamed class of the protobuf-lite shaded into androidx.datastore (not a
 * dependency of this app), as the merged CallbackHolder names it: MessageLite.
 */
package androidx.datastore.preferences.protobuf;

public interface b_2 {
    byte[] toByteArray();
}
