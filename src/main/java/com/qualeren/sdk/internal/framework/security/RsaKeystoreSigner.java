/*
 * Signs byte arrays with RSA-PSS over SHA-256, using a key pair generated inside the Android
 * Keystore under a fixed alias. The constructor opens the keystore and leaves keyStore null if
 * that type is unavailable. It then subscribes two LocaleSafeRunner callbacks to a one-item stream
 * of the default locale, observed on the IO scheduler. generateKeyPair2 creates the pair that sign
 * reads, so it must have run before sign is called. If the key has been permanently invalidated,
 * sign deletes the entry, generates a new pair and signs again.
 */
package com.qualeren.sdk.internal.framework.security;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;

import com.qualeren.sdk.internal.SdkUtilsKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.Signature;

import kotlin.jvm.internal.Intrinsics;

/**
 * [Signer] that signs with an RSA key pair kept in the Android Keystore.
 */
public final class RsaKeystoreSigner implements Signer {

  public final KeyStore keyStore;
  public volatile KeyPair keyPair;
  public final Disposable subscription;

  public RsaKeystoreSigner() {
    try {
      KeyStore keyStore = null;
      try {
        KeyStore androidKeyStore = KeyStore.getInstance("AndroidKeyStore");
        // An AndroidKeyStore must be loaded before use. Failures other than KeyStoreException skip
        // the inner catch and reach the outer rethrow.
        androidKeyStore.load(null);
        keyStore = androidKeyStore;
      } catch (KeyStoreException unused) {
      }
      this.keyStore = keyStore;
      // The two LocaleSafeRunner kinds act as the success and error handlers. Both run on the IO
      // scheduler.
      Disposable subscribe = Observable.just(SdkUtilsKt.defaultLocale()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io()).subscribe(new LocaleSafeRunner(this, 0)::invoke, new LocaleSafeRunner(this, 1)::invoke);
      Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
      this.subscription = subscribe;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public final void generateKeyPair2() {
    try {
      KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
      KeyGenParameterSpec build = new KeyGenParameterSpec.Builder("Mocha", 4).setDigests("SHA-256", "SHA-512").setSignaturePaddings("PSS").build();
      keyPairGenerator.initialize(build);
      KeyPair generateKeyPair = keyPairGenerator.generateKeyPair();
      Intrinsics.checkNotNullExpressionValue(generateKeyPair, "generateKeyPair(...)");
      // The field is volatile, so a pair stored on one thread is visible to sign on another.
      this.keyPair = generateKeyPair;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public final byte[] sign(byte[] data) {
    try {
      try {
        // A fresh Signature is created on each call, so concurrent calls share no signing state.
        Signature instance = Signature.getInstance("SHA256withRSA/PSS");
        KeyPair keyPair = this.keyPair;
         if (keyPair != null) {
           instance.initSign(keyPair.getPrivate());
           instance.update(data);
           byte[] signature = instance.sign();
           Intrinsics.checkNotNull(signature);
           return signature;
         } else {
           Intrinsics.throwUninitializedPropertyAccessException("keyPair");
           throw null;
         }
      } catch (KeyPermanentlyInvalidatedException unused) {
         KeyStore keyStore = this.keyStore;
         if (keyStore != null) {
           // When keyStore is null, the delete is skipped but regeneration still runs.
           keyStore.deleteEntry("Mocha");
         }
         generateKeyPair2();
         return sign(data);
       }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override // java.lang.Object
   public final void finalize() {
    this.subscription.dispose();
  }

  // Rethrows any throwable, checked ones included, without wrapping it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast erases to Throwable, so the original throwable is thrown as is. The
    // RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
