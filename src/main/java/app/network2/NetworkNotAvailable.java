/*
 * Singleton state for no network. Any NetworkNotAvailable instance equals any other, and hashCode
 * is a constant so that equal objects hash alike.
 */
package app.network2;

public final class NetworkNotAvailable extends NetworkState {

	public static final NetworkNotAvailable INSTANCE = new NetworkNotAvailable();

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof NetworkNotAvailable) {
				return true;
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return -669770175;
	}

	@Override
	public final String toString() {
		return "NetworkNotAvailable";
	}
}
