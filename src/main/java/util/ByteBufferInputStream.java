/*
 * Reads bytes from a ByteBuffer through the InputStream API by advancing the buffer's own
 * position, so the stream and the buffer share one cursor. mark saves that position and reset
 * returns to it. The readLimit argument is ignored, and calling reset before any mark throws an
 * IOException.
 */
package util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;
    public int markPosition = -1;

    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override public int available() {
        return buffer.remaining();
    }

    @Override public synchronized void mark(int readLimit) {
        markPosition = buffer.position();
    }

    @Override public boolean markSupported() {
        return true;
    }

    @Override public int read() {
        if (!buffer.hasRemaining()) return -1;
        // Masking with 0xFF maps the signed byte to 0 to 255, so a stored byte of -1 is not
        // confused with end of stream.
        return buffer.get() & 0xFF;
    }

    @Override public synchronized void reset() throws IOException {
        if (markPosition == -1) throw new IOException("Cannot reset to unset mark position");
        ((Buffer) buffer).position(markPosition);
    }

    @Override public long skip(long byteCount) {
        // An exhausted buffer makes skip return -1 here, not 0.
        if (!buffer.hasRemaining()) return -1;
        // Clamps the skip to the bytes that remain. For example, skip(100) with 40 bytes left
        // moves 40 and returns 40.
        byteCount = Math.min(byteCount, buffer.remaining());
        ((Buffer) buffer).position((int) (buffer.position() + byteCount));
        return byteCount;
    }

    @Override public int read(byte[] buffer, int offset, int byteCount) {
        if (!this.buffer.hasRemaining()) return -1;
        // Clamps the copy in the same way. Asking for 10 bytes with 4 remaining copies 4 and
        // returns 4.
        byteCount = Math.min(byteCount, this.buffer.remaining());
        this.buffer.get(buffer, offset, byteCount);
        return byteCount;
    }
}
