package com.qualeren.sdk.internal.commons;

import androidx.annotation.NonNull;

import r4.g0_2;

/**
 * Implementers expose one shared scope object, and getScope must not return null.
 */
public interface ScopeProvider {

  @NonNull
  public g0_2 getScope();
}
