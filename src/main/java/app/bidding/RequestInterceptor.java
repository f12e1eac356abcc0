/*
 * OkHttp interceptor whose behavior depends on the constructor used. Built with a MediaType it
 * gzips outgoing bodies, and built with a NetworkConfig it adds that config's user agent. The
 * MediaType is only a fallback, which ContentBody reads when the original body reports no type.
 */
package app.bidding;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.MediaType;

import com.qualeren.sdk.ml.internal.framework.network.NetworkConfig;

/** Kind 0 gzips request bodies; any other kind sets the User-Agent header. */
public final class RequestInterceptor implements Interceptor {
    public final Object value;
    public final int kind;

    public RequestInterceptor( final NetworkConfig networkConfig ) {
        this.kind = 1;
        this.value = networkConfig;
    }

    public RequestInterceptor( final MediaType mediaType ) {
        super();
        this.kind = 0;
        this.value = mediaType;
    }

    @Override
    public Response intercept( final okhttp3.Interceptor.Chain chain ) throws java.io.IOException {
        final int kind = this.kind;
        final Request request = chain.request();
        switch (kind) {
            case 0: {
                Object existing;
                // Requests that already carry Content-Encoding or have no body pass through
                // unchanged, which avoids compressing twice or sending an empty gzip stream.
                if (request.header("Content-Encoding") != null || request.body() == null) {
                    existing = request;
                } else {
                    existing = null;
                }
                Request compressed;
                if (( compressed = (Request) existing) == null) {
                    final Request.Builder builder = request.newBuilder();
                    builder.header("Content-Encoding", "gzip");
                    final ContentBody body = new ContentBody(
                            0,
                            request,
                            this
                    );
                    // The method is kept and only the body is replaced. ContentBody reads the
                    // original request's body when OkHttp writes it.
                    builder.method(request.method(), body);
                    compressed = builder.build();
                }
                return chain.proceed( compressed );
            }
            default: {
                final Request.Builder builder = request.newBuilder();
                // addHeader appends, so a User-Agent set earlier stays and this one is added next
                // to it.
                builder.addHeader("User-Agent", ( (NetworkConfig) this.value ).networkUserAgent.userAgent);
                return chain.proceed( builder.build() );
            }
        }
    }
}
