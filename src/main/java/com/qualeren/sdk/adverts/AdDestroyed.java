/*
 * Stateless singleton AdEvent; any two AdDestroyed instances compare equal, and each prints as
 * AdDestroyed and returns the same constant hash code.
 */
package com.qualeren.sdk.adverts;

public final class AdDestroyed implements AdEvent {
  public static final AdDestroyed INSTANCE = new AdDestroyed();

  public String toString() {
    return "AdDestroyed";
  }

  public int hashCode() {
    return 923849276;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else {
      return other instanceof AdDestroyed;
    }
  }
}
