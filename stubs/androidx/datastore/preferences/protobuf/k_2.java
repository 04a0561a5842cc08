/*
 * Stand-in for an R8-renamed class of the protobuf-lite shaded into androidx.datastore (not a
 * dependency of this app), as the merged CallbackHolder names it: ByteString.
 */
package androidx.datastore.preferences.protobuf;

public final class k_2 {
    public final byte[] bytes;

    public k_2(byte[] bytes) {
        this.bytes = bytes;
    }
}
