/*
 * An IOException that NetworkCheckInterceptor throws when the monitor reports no internet.
 */
package app.links;

import java.io.IOException;

public final class NetworkUnavailableException extends IOException {
}
