/*
 * Builds one shared CacheKey from a fixed id and the ContinueButtonContent singleton.
 */
package app.compose;

import runtime.CacheKey;

public abstract class CollectDataKeys {
  public static final CacheKey dataCollectionKey;

  static {
    ContinueButtonContent continueButtonContent = ContinueButtonContent.INSTANCE;
    dataCollectionKey = new CacheKey(-1971406013, continueButtonContent, false);
  }
}
