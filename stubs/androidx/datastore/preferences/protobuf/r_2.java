/*
 * Stand-in for an R8-renamed class of the protobuf-lite shaded into androidx.datastore (not a
 * dependency of this app), as the merged CallbackHolder names it: CodedOutputStream, writing the
 * protobuf wire format (c is the writer wrapping it).
 */
package androidx.datastore.preferences.protobuf;

import java.io.IOException;
import java.io.OutputStream;

public class r_2 {
    public Object c;
    /**
     * Bytes go straight to this stream with no buffer or flush, whereas protobuf's
     * CodedOutputStream buffers them until flush is called.
     */
    private final OutputStream out;

    public r_2(OutputStream out) {
        this.out = out;
    }

    private void varint(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    private void little(long value, int bytes) throws IOException {
        for (int i = 0; i < bytes; i++) {
            out.write((int) (value & 0xFF));
            value >>>= 8;
        }
    }

    /** writeTag */
    public void X(int fieldNumber, int wireType) throws IOException {
        varint(((long) fieldNumber << 3) | wireType);
    }

    /** writeUInt32 */
    public void Y(int fieldNumber, int value) throws IOException {
        X(fieldNumber, 0);
        varint(value & 0xFFFFFFFFL);
    }

    /** writeInt32: a negative value takes ten bytes */
    public void R(int fieldNumber, int value) throws IOException {
        X(fieldNumber, 0);
        varint(value);
    }

    /** writeUInt64 */
    public void a0(int fieldNumber, long value) throws IOException {
        X(fieldNumber, 0);
        varint(value);
    }

    /** writeFixed32 */
    public void N(int fieldNumber, int value) throws IOException {
        X(fieldNumber, 5);
        little(value & 0xFFFFFFFFL, 4);
    }

    /** writeFixed64 */
    public void P(int fieldNumber, long value) throws IOException {
        X(fieldNumber, 1);
        little(value, 8);
    }

    /** writeBool */
    public void J(int fieldNumber, boolean value) throws IOException {
        X(fieldNumber, 0);
        out.write(value ? 1 : 0);
    }

    /** writeBytes */
    public void L(int fieldNumber, k_2 value) throws IOException {
        X(fieldNumber, 2);
        varint(value.bytes.length);
        out.write(value.bytes);
    }

    /** writeMessage */
    public void T(int fieldNumber, b_2 message, l0_2 schema) throws IOException {
        // The schema argument is ignored here and the bytes come from toByteArray, while protobuf
        // writes the message through the schema.
        byte[] bytes = message.toByteArray();
        X(fieldNumber, 2);
        varint(bytes.length);
        out.write(bytes);
    }
}
