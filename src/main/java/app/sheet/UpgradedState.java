/*
 * A stateless singleton implementing LicenseState: every instance compares equal, hashes to one
 * fixed constant and prints as Upgraded, so use INSTANCE.
 */
package app.sheet;

public final class UpgradedState implements LicenseState {

  public static final UpgradedState INSTANCE = new UpgradedState();

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof UpgradedState)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 1279352088;
  }

  @Override
  public String toString() {
    return "Upgraded";
  }
}
