package app.bidding;

import bq.d0_2;
import bq.e0_2;
import bq.j0_2;
import bq.v_2;
import bq.w_2;

import com.qualeren.sdk.ml.internal.framework.network.NetworkConfig;

/** Kind 0 gzips request bodies; any other kind sets the User-Agent header. */
public final class RequestInterceptor implements v_2 {
    public final Object value;
    public final int kind;

    public RequestInterceptor( final NetworkConfig networkConfig ) {
        this.kind = 1;
        this.value = networkConfig;
    }

    public RequestInterceptor( final w_2 mediaType ) {
        super();
        this.kind = 0;
        this.value = mediaType;
    }

    @Override
    public j0_2 a( final gq.g_2 chain ) {
        final int kind = this.kind;
        final e0_2 request = chain.e;
        switch (kind) {
            case 0: {
                Object existing;
                if (request.c.b("Content-Encoding") != null) {
                    existing = request;
                } else {
                    existing = null;
                }
                e0_2 compressed;
                if (( compressed = (e0_2) existing) == null) {
                    final d0_2 builder = request.a();
                    builder.b("Content-Encoding", "gzip");
                    final ContentBody body = new ContentBody(
                            0,
                            request,
                            this
                    );
                    builder.c(request.b, body);
                    compressed = new e0_2( builder );
                }
                return chain.b( compressed );
            }
            // Every non-zero kind takes this branch, so value must then be a NetworkConfig.
            default: {
                final d0_2 builder = request.a();
                builder.a("User-Agent", ( (NetworkConfig) this.value ).networkUserAgent.value);
                return chain.b( new e0_2( builder ) );
            }
        }
    }
}
