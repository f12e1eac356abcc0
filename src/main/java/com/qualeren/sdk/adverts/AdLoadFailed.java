/*
 * Ad event carrying the non-null error of a failed load, with value semantics taken from that
 * error. Two instances are equal when their errors are equal under Intrinsics.areEqual, and the
 * hash code is the error's own.
 */
package com.qualeren.sdk.adverts;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoadFailed implements AdEvent {
  public final z5.i_2 error;

  public AdLoadFailed(z5.i_2 error) {
    Intrinsics.checkNotNullParameter(error, "error");
    this.error = error;
  }

  public String toString() {
    return "AdLoadFailed(error=" + this.error + ")";
  }

  public int hashCode() {
    return this.error.hashCode();
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other instanceof AdLoadFailed) {
      AdLoadFailed otherEvent = (AdLoadFailed) other;
      if (Intrinsics.areEqual(this.error, otherEvent.error)) {
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }
}
