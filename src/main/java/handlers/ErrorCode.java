package handlers;

import java.util.Arrays;

/**
 * A byte-array key compared by content (MessagingHelper.getListByKey looks lists up by it).
 */
public final class ErrorCode {
    public final byte[] bytes;

    public ErrorCode() {
        this(new byte[0]);
    }

    public ErrorCode(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ErrorCode && Arrays.equals(bytes, ((ErrorCode) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
