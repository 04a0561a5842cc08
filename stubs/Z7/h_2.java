/*
 * Stand-in for an R8-renamed class of okio (as Moshi's JsonReader.Options.of uses it in the merged
 * ServiceAdapter): ByteString.
 */
package Z7;

public final class h_2 {
    public final byte[] data;

    public h_2(byte[] data) {
        this.data = data;
    }

    public int size() {
        return data.length;
    }
}
