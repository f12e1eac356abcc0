package util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Utility methods for working with file buffers.
 */
public abstract class BufferFileUtil {

    /**
     * Given file, memory maps its contents. If anything goes wrong, an IOException is thrown.
     */
    public static MappedByteBuffer mapFile(File file) throws IOException {
        FileChannel fc = null;
        RandomAccessFile raf = null;
        try {
            long fileSize = file.length();
            // A mapped buffer is indexed by int, so files over Integer.MAX_VALUE bytes are refused
            // here.
            if (fileSize > Integer.MAX_VALUE) {
                throw new IOException("File too large to map into memory");
            }

            // File.length() also returns 0 for a missing file, so that case is rejected here as
            // well.
            if (fileSize == 0) {
                throw new IOException("File unsuitable for memory mapping");
            }

            raf = new RandomAccessFile(file, "r");
            fc = raf.getChannel();
            // load() brings the pages into memory now. The mapping stays valid after the channel
            // and file are closed below.
            MappedByteBuffer buffer = fc.map(FileChannel.MapMode.READ_ONLY, 0, fileSize).load();

            return buffer;
        } finally {
            // Close errors are swallowed, so they neither replace the returned buffer nor hide the
            // exception in flight.
            if (fc != null) {
                try {
                    fc.close();
                } catch (IOException e) {
                }
            }
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Scratch array shared across calls. getAndSet(null) hands it to one caller at a time; a
     * concurrent caller allocates its own.
     */
    public static final AtomicReference<byte[]> bufferCache = new AtomicReference<>();

    /**
     * Reads the whole contents of a stream into a direct ByteBufer;
     *
     * @param inputStream The stream to read.
     * @return The read buffer, rewound ready for reading.
     */
    public static ByteBuffer readToBuffer(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(16384);
        // if the bufferCache variable is set, get and unset it fast and atomically, otherwise make a
        // new buffer.
        byte[] buffer = bufferCache.getAndSet(null);
        if (buffer == null) {
            buffer = new byte[16384];
        }
        int bytesRead;
        // Loops until read returns -1; reads of 0 bytes just go round again.
        while ((bytesRead = inputStream.read(buffer)) >= 0) {
            outputStream.write(buffer, 0, bytesRead);
        }
        // Put the buffer back in to the cache.
        bufferCache.set(buffer);

        // Sized to the exact byte count, so the buffer's capacity and limit equal the data length.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(outputStream.size());
        byteBuffer.put(outputStream.toByteArray());
        // put left the position at the end; rewinding lets readers start at 0.
        rewind(byteBuffer);
        return byteBuffer;
    }

    /**
     * Helper method to reset a buffer to a reading position. Useful for when code passes a partially
     * written buffer between one method and another.
     */
    public static ByteBuffer rewind(ByteBuffer byteBuffer) {
        // Only the position is reset; the limit is left as it is.
        return (ByteBuffer) ((Buffer) byteBuffer).position(0);
    }

    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
        ((Buffer) buffer).position(0);
        FileChannel fc = null;
        RandomAccessFile raf = null;
        try {
            // Mode "rw" creates a missing file and does not truncate an existing one.
            raf = new RandomAccessFile(file, "rw");
            fc = raf.getChannel();
            fc.write(buffer);
            fc.truncate(fc.position());
            // Flushes the file content, without metadata, before returning.
            fc.force(false);
            // Closed here so close errors propagate on success. The finally block closes again,
            // which has no further effect on closed objects.
            fc.close();
            raf.close();
        } finally {
            if (fc != null) {
                try {
                    fc.close();
                } catch (IOException e) {
                }
            }
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
