/*
 * Ad event carrying the non-null response of a successful load, with value semantics taken from
 * that response. Two instances are equal when their responses are equal under Intrinsics.areEqual,
 * and the hash code is the response's own.
 */
package com.qualeren.sdk.adverts;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoaded implements AdEvent {
  public final g6.k_2 response;

  public AdLoaded(g6.k_2 response) {
    Intrinsics.checkNotNullParameter(response, "response");
    this.response = response;
  }

  public String toString() {
    return "AdLoaded(response=" + this.response + ")";
  }

  public int hashCode() {
    return this.response.hashCode();
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other instanceof AdLoaded) {
      AdLoaded otherEvent = (AdLoaded) other;
      if (Intrinsics.areEqual(this.response, otherEvent.response)) {
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }
}
