/*
 * Stand-in for an R8-renamed class of okio (as Moshi's JsonReader.Options.of uses it in the merged
 * ServiceAdapter): Buffer (F0 writeByte, K0/L0 writeUtf8, readByte, l readByteString, b size).
 */
package Z7;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;

public final class e_2 {
    public long b;
    private byte[] data = new byte[32];
    private int head;

    private void write(byte[] bytes) {
        int tail = head + (int) b;
        if (tail + bytes.length > data.length) {
            byte[] grown = new byte[Math.max(data.length * 2, (int) b + bytes.length)];
            System.arraycopy(data, head, grown, 0, (int) b);
            data = grown;
            head = 0;
            tail = (int) b;
        }
        System.arraycopy(bytes, 0, data, tail, bytes.length);
        b += bytes.length;
    }

    public e_2 F0(int value) {
        write(new byte[] {(byte) value});
        return this;
    }

    /**
     * Bad indices throw StringIndexOutOfBoundsException from substring in this stub, unlike okio's
     * writeUtf8, which checks them first and throws IllegalArgumentException.
     */
    public e_2 K0(int beginIndex, int endIndex, String text) {
        return L0(text.substring(beginIndex, endIndex));
    }

    public e_2 L0(String text) {
        write(text.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    public byte readByte() {
        if (b == 0) {
            throw new IllegalStateException("size == 0");
        }
        b--;
        return data[head++];
    }

    public h_2 l(long byteCount) throws EOFException {
        if (byteCount > b) {
            throw new EOFException();
        }
        byte[] bytes = java.util.Arrays.copyOfRange(data, head, head + (int) byteCount);
        head += (int) byteCount;
        b -= byteCount;
        return new h_2(bytes);
    }
}
