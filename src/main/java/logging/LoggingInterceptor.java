package logging;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The HTTP logging of the clients it is added to, with its level as the providers set it: OkHttp's
 * logging interceptor at the level of that ordinal (0 none, 1 basic: each request line and the
 * response code with the time taken, 2 headers, 3 bodies).
 */
public final class LoggingInterceptor implements Interceptor {
    public int level;

    private final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        logging.setLevel(HttpLoggingInterceptor.Level.values()[level]);
        return logging.intercept(chain);
    }
}
