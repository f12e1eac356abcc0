/*
 * Implements the h0_2 methods for runtimes without record support. The three record lookups throw
 * UnsupportedOperationException for any input, and a0 returns false for every class, so callers
 * must never reach the lookups.
 */
package reflection;

import androidx.work.h0_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class NoRecordReflector extends h0_2 {
  @Override
  public String[] S(Class recordType) {
    throw new UnsupportedOperationException(
        "Records are not supported on this JVM, this method should not be called");
  }

  @Override
  public Method L(Class recordType, Field recordComponent) {
    throw new UnsupportedOperationException(
        "Records are not supported on this JVM, this method should not be called");
  }

  @Override
  public Constructor M(Class recordType) {
    throw new UnsupportedOperationException(
        "Records are not supported on this JVM, this method should not be called");
  }

  @Override
  public boolean a0(Class member) {
    return false;
  }
}
