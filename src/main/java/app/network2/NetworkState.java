package app.network2;

/**
 * Whether the device has a network connection: NetworkAvailable or NetworkNotAvailable.
 */
public abstract class NetworkState {
}
