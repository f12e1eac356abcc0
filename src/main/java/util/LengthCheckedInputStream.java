package util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decorator for {@link InputStream} that verifies the total number of bytes read matches an
 * expected total. An exception is thrown in the case of an unexpectedly terminated stream.
 */
public final class LengthCheckedInputStream extends FilterInputStream {

    public final long expectedLength;

    public int bytesRead;

    public LengthCheckedInputStream(InputStream inputStream, long expectedLength) {
        super(inputStream);
        this.expectedLength = expectedLength;
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports at least the bytes still expected, even when the wrapped stream has fewer ready.
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        int readValue = super.read();
        // A single-byte read counts as 1. End of stream passes -1, which triggers the length
        // check.
        checkReadCount(readValue >= 0 ? 1 : -1);
        return readValue;
    }

    @Override
    public int read(byte[] data) throws IOException {
        // Routes through the three-argument read so each byte is counted once.
        return read(data, /* offset= */ 0, data.length);
    }

    @Override
    public synchronized int read(byte[] data, int offset, int length) throws IOException {
        int bytesReadOrError = super.read(data, offset, length);
        checkReadCount(bytesReadOrError);
        return bytesReadOrError;
    }

    /**
     * Checks that the current number of bytes read matches the expected length if -1 is returned,
     * indicating the input stream has been consumed.
     *
     * @param toAdd The number of bytes most recently read.
     */
    public final void checkReadCount(int toAdd) throws IOException {
        // Throws only at end of stream while bytes are still expected. Reading more than expected
        // is not an error. For example, expected 100 with 60 read, then -1, throws "expected: 100,
        // but read: 60".
        if (toAdd >= 0) {
            bytesRead += toAdd;
        } else if (expectedLength - bytesRead > 0) {
            throw new IOException(
                    "Failed to read all expected data, expected: " + expectedLength + ", but read: "
                            + bytesRead);
        }
    }

}
