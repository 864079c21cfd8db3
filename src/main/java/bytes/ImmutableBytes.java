/*
 * Wraps its own copy of a byte array and compares, hashes and prints it by content, printing the
 * bytes as hex inside "Bytes(...)".
 */
package bytes;

import java.util.Arrays;

import app.common.AppUtils;

public final class ImmutableBytes {
    public final byte[] bytes;

    public ImmutableBytes(byte[] byteBuffer, int size) {
        // Copies the first size bytes. A negative size fails at the allocation, and a size beyond
        // the source length fails in arraycopy.
        this.bytes = new byte[size];
        System.arraycopy(byteBuffer, 0, this.bytes, 0, size);
    }

    public static ImmutableBytes copyFrom(byte[] byteBuffer) {
        if (byteBuffer == null) {
            throw new NullPointerException("data must be non-null");
        }
        return new ImmutableBytes(byteBuffer, byteBuffer.length);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ImmutableBytes)) {
            return false;
        }
        return Arrays.equals(((ImmutableBytes) obj).bytes, this.bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        return "Bytes(" + AppUtils.bytesToHex(this.bytes) + ")";
    }
}
