/*
 * A stateless singleton implementing LicenseState: every instance compares equal, hashes to one
 * fixed constant and prints as Free, so use INSTANCE.
 */
package app.sheet;

public final class FreeState implements LicenseState {

  public static final FreeState INSTANCE = new FreeState();

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof FreeState)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return -149622340;
  }

  @Override
  public String toString() {
    return "Free";
  }
}
