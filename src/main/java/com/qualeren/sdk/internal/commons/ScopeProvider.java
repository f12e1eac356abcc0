/*
 * Supplies a Room database builder for callers to configure and build.
 */
package com.qualeren.sdk.internal.commons;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;

public interface ScopeProvider {

  @NonNull
  public RoomDatabase.Builder getScope();
}
