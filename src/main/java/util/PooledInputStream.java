/*
 * Forwards every InputStream call to a delegate. For read and skip, it stores any IOException in
 * pendingException before rethrowing it, so a caller can check afterwards whether reading failed.
 * Instances are recycled through a static pool: release clears the exception and the delegate,
 * then adds the instance to the pool while holding its lock. A released instance has a null
 * delegate, so it needs a new one before any further call.
 */
package util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * A pooling InputStream which holds on to the last IOException that occurred while reading.
 */
public final class PooledInputStream extends InputStream {
    /**
     * Shared by all instances and threads. release synchronizes on the pool before adding to it.
     */
    public static final ArrayDeque<PooledInputStream> pool;

    static {
        pool = new ArrayDeque<>(0);
    }

    public InputStream delegate;

    /**
     * Holds the last IOException thrown by a read or skip. Errors from available, mark, reset and
     * close are not recorded. Only release clears it.
     */
    public IOException pendingException;

    @Override
    public int available() throws IOException {
        return delegate.available();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public void mark(int readlimit) {
        delegate.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return delegate.markSupported();
    }

    @Override
    public int read() throws IOException {
        try {
            return delegate.read();
        } catch (IOException e) {
            pendingException = e;
            // The exception is still rethrown after it is recorded, so the caller sees the failure
            // immediately as well.
            throw (e);
        }
    }

    public void release() {
        // Clearing both fields before pooling drops the references to the old stream and its
        // error.
        pendingException = null;
        delegate = null;
        synchronized (pool) {
            pool.offer(this);
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        delegate.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        try {
            return delegate.skip(byteCount);
        } catch (IOException e) {
            pendingException = e;
            throw (e);
        }
    }

    @Override
    public int read(byte[] b) throws IOException {
        try {
            return delegate.read(b);
        } catch (IOException e) {
            pendingException = e;
            throw (e);
        }
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        try {
            return delegate.read(b, off, len);
        } catch (IOException e) {
            pendingException = e;
            throw (e);
        }
    }
}
