/*
 * Stateless singleton AdEvent; any two AdDisplayed instances compare equal, and each prints as
 * AdDisplayed and returns the same constant hash code.
 */
package com.qualeren.sdk.adverts;

public final class AdDisplayed implements AdEvent {
  public static final AdDisplayed INSTANCE = new AdDisplayed();

  public String toString() {
    return "AdDisplayed";
  }

  public int hashCode() {
    return -815318780;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else {
      return other instanceof AdDisplayed;
    }
  }
}
