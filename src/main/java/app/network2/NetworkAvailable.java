/*
 * Singleton state for an available network. Equality is by type, so every NetworkAvailable equals
 * INSTANCE, and the hash is a fixed constant to match.
 */
package app.network2;

public final class NetworkAvailable extends NetworkState {

	public static final NetworkAvailable INSTANCE = new NetworkAvailable();

	@Override
	public final boolean equals(Object o) {
		if (this != o) {
			if (!(o instanceof NetworkAvailable)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 1342864798;
	}

	@Override
	public final String toString() {
		return "NetworkAvailable";
	}
}
