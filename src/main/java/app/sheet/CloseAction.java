/*
 * A stateless singleton close marker: every instance compares equal, hashes to one fixed constant
 * and prints as Close, so use INSTANCE.
 */
package app.sheet;

public final class CloseAction implements CloseState {

  public static final CloseAction INSTANCE = new CloseAction();

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof CloseAction)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return -729918399;
  }

  @Override
  public String toString() {
    return "Close";
  }
}
