/*
 * Holds an ad-free state that carries its remaining time as text. Equality and the printed form
 * depend only on that text, so two instances with equal strings compare equal.
 */
package app.sheet;

import kotlin.jvm.internal.Intrinsics;

public final class AdFree implements AdFreeState {

  public final String timeRemaining;

  public AdFree(String timeRemaining) {
    this.timeRemaining = timeRemaining;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof AdFree)) {
      return false;
    }

    AdFree other = (AdFree) obj;
    if (!Intrinsics.areEqual(this.timeRemaining, other.timeRemaining)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // This needs a non-null timeRemaining, because hashCode on a null string throws
    // NullPointerException.
    return this.timeRemaining.hashCode();
  }

  @Override
  public String toString() {
    return "AdFree(timeRemaining=" + this.timeRemaining + ')';
  }
}
