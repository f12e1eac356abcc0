package com.qualeren.sdk.internal.framework.security;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the [Signer] to sign with.
 */
public final class SignerHolder {
  public final Signer signer;

   /**
    * A null signer is rejected here, so signer is never null afterwards.
    */
   public SignerHolder(Signer signer) {
    Intrinsics.checkNotNullParameter(signer, "signer");
    this.signer = signer;
  }
}
