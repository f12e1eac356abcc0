/*
 * A stateless singleton ad-free state that is also the view model's initial state. Every instance
 * compares equal, hashes to one fixed constant and prints as Locked.
 */
package app.sheet;

public final class LockedState implements AdFreeState {

  public static final LockedState INSTANCE = new LockedState();

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof LockedState)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return -1627561974;
  }

  @Override
  public String toString() {
    return "Locked";
  }
}
