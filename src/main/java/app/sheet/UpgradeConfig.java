/*
 * An immutable pair of an expiration in seconds and a store address, compared field by field. The
 * status checker and the view model read expirationSeconds and convert it to milliseconds.
 */
package app.sheet;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeConfig {

  /**
   * These are seconds; TimeUnit turns 3600 into 3600000 milliseconds before any comparison.
   */
  public final long expirationSeconds;
  public final String storeUrl;

  public UpgradeConfig(long expirationSeconds, String storeUrl) {
    this.expirationSeconds = expirationSeconds;
    this.storeUrl = storeUrl;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof UpgradeConfig)) {
      return false;
    }

    UpgradeConfig other = (UpgradeConfig) obj;
    // Compared first, so configs with different expirations differ whatever their URLs; a null
    // storeUrl equals only another null.
    if (this.expirationSeconds != other.expirationSeconds) {
      return false;
    }

    if (!Intrinsics.areEqual(this.storeUrl, other.storeUrl)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    long seconds = this.expirationSeconds;
    // A null storeUrl contributes 0. For example, 3600 seconds gives 3600 * 31 plus storeUrl's
    // hash, since the high 32 bits are zero.
    return (this.storeUrl == null ? 0 : this.storeUrl.hashCode())
        + ((int) (seconds ^ seconds >>> 32)) * 31;
  }

  @Override
  public String toString() {
    return "UpgradeConfig(expirationSeconds=" + this.expirationSeconds + ", storeUrl="
        + this.storeUrl + ')';
  }
}
