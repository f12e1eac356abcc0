/*
 * Request body that writes one of four sources, chosen by method_idx: a gzip of another request's
 * body, a file, a file descriptor or a byte string. RequestInterceptor creates variant 0 to
 * compress outgoing requests. The other variants take their content from the type field and their
 * media type from source. The file and descriptor variants open and close their own stream on each
 * write, and the byte-string variant writes directly.
 */
package app.bidding;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import okio.Okio;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import okio.BufferedSink;

public final class ContentBody extends RequestBody {

    /** The request whose body is compressed (variant 0) or the media type (other variants). */
    public final Object source;

    /** Variant: 0 gzip of a request body, 1 file, 2 file descriptor, 3 byte string. */
    public final int method_idx;

    /** The interceptor holding the fallback media type (variant 0), or the content to write. */
    public final Object type;

    public ContentBody( final int method_idx, final Object source, final Object type ) {
        this.method_idx = method_idx;
        this.source = source;
        this.type = type;
    }

    /**
     * A length of -1 tells OkHttp the size is unknown. The gzip output size isn't known before
     * compressing, and no length is taken from a descriptor stream.
     */
    @Override
    public long contentLength() {
        final int method_idx = this.method_idx;
        final Object type = this.type;
        switch ( method_idx ) {
            case 1:
                return ( (File) type ).length();
            case 3:
                return ( (okio.ByteString) type ).size();
            case 0:
            case 2:
            default:
                return -1;
        }
    }

    @Override
    public MediaType contentType() {
        final int method_idx = this.method_idx;
        final Object type = this.source;
        switch ( method_idx ) {
            case 1:
                return (MediaType) type;
            // For gzip, the wrapped body's own media type is kept. The interceptor's value is used
            // only when the original request has no body or its body reports no type.
            case 0:
                RequestBody body = ( (Request) type ).body();
                MediaType mediaType;
                if ( body != null) {
                    mediaType = body.contentType();
                } else {
                    mediaType = null;
                }
                Object result = mediaType;
                if ( mediaType == null )
                    result = ( (RequestInterceptor) this.type ).value;
                return (MediaType) result;
            case 2:
            case 3:
            default:
                return (MediaType) type;
        }
    }

    /**
     * A file descriptor stream can be read only once, so OkHttp is told not to write this body a
     * second time.
     */
    @Override
    public boolean isOneShot() {
        switch (this.method_idx) {
            case 2 -> {
                return true;
            }
            default -> {return super.isOneShot();}
        }
    }

    @Override
    public void writeTo( final BufferedSink sink ) throws IOException {

        switch ( this.method_idx ) {
            case 1: {
                Intrinsics.checkNotNullParameter(sink, "sink");
                final okio.Source fileSource = Okio.source( (File) this.type);
                try {
                    sink.writeAll(fileSource);
                }
                catch (final Throwable t) {
                    try {
                        throw t;
                    }
                    finally {
                        kotlin.io.CloseableKt.closeFinally(fileSource, t);
                    }
                }
                kotlin.io.CloseableKt.closeFinally(fileSource, null);
            } break;
            case 0: {
                Intrinsics.checkNotNullParameter(sink, "sink");
                // The original body is written through a gzip sink wrapped around the outgoing
                // sink. Closing the buffered sink at the end writes the gzip trailer, and without
                // it the compressed stream is incomplete.
                final okio.GzipSink gzipSink = new okio.GzipSink( sink );
                final BufferedSink bufferedSink = Okio.buffer(gzipSink);
                final Request request = (Request) this.source;
                try {
                    final RequestBody body = request.body();
                    // A request without a body yields just an empty gzip stream.
                    if (body != null) {
                        body.writeTo(bufferedSink);
                    }
                } catch (final Throwable t) {
                    try {
                        throw t;
                    }
                    finally {
                        kotlin.io.CloseableKt.closeFinally(bufferedSink, t);
                    }

                }
                kotlin.io.CloseableKt.closeFinally(bufferedSink, null);
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(sink, "sink");
                final FileInputStream fileInputStream = new FileInputStream((FileDescriptor) this.type);
                try {
                    // The whole descriptor stream is copied into the sink's buffer in one call,
                    // and the stream is then closed.
                    sink.getBuffer().writeAll(Okio.source(fileInputStream));
                } catch (final Throwable t) {
                    try {
                        throw t;
                    }
                    finally {
                        kotlin.io.CloseableKt.closeFinally(fileInputStream, t);
                    }

                }
                kotlin.io.CloseableKt.closeFinally(fileInputStream, null);

            } break;
            default: {
                Intrinsics.checkNotNullParameter(sink, "sink");
                sink.write( (okio.ByteString) this.type);
            } break;
        }

    }

}
