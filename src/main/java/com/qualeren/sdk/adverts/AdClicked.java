/*
 * Stateless singleton AdEvent; every AdClicked instance compares equal, prints as AdClicked and
 * returns one constant hash code.
 */
package com.qualeren.sdk.adverts;

public final class AdClicked implements AdEvent {
  public static final AdClicked INSTANCE = new AdClicked();

  public String toString() {
    return "AdClicked";
  }

  public int hashCode() {
    return 54950154;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else {
      return other instanceof AdClicked;
    }
  }
}
