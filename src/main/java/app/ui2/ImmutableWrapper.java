/*
 * Value holder compared by content. equals uses Intrinsics.areEqual, so two wrappers of null are
 * equal, and hashCode returns 0 for null to stay consistent with that.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class ImmutableWrapper {

	public final Object value;

	public ImmutableWrapper(Object obj) {
		value = obj;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (!(obj instanceof ImmutableWrapper)) {
				return false;
			}
			ImmutableWrapper immutableWrapper = (ImmutableWrapper)obj;
			if (!Intrinsics.areEqual(value, immutableWrapper.value)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final int hashCode() {
		Object obj = value;
		if (obj == null) {
			return 0;
		}
		return obj.hashCode();
	}

	@Override
	public final String toString() {
		// A null value prints as "null".
		return "ImmutableWrapper(value=" + value + ")";
	}
}
