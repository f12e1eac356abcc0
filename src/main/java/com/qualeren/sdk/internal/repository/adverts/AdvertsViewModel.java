/*
 * Gathers the advert pipeline's dependencies from the static framework component at construction:
 * the database holder, IME context, trigger evaluator and IO dispatcher. It then subscribes an
 * AdvertConsumer of kind 0 to the IME context's keyboard-context subject, forwarding each emission
 * to an AdvertsRepositoryLambda. It also installs an AdvertsUpdateListener as the evaluator's
 * locationListener. AdvertLoader reads the database, trigger helper and evaluator fields from
 * here.
 */
package com.qualeren.sdk.internal.repository.adverts;

import androidx.lifecycle.MutableLiveData;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.ime.ImeContext;
import com.qualeren.sdk.internal.framework.triggers.TriggerEvaluator;

import framework.FrameworkComponent;

import app.shape2.EventUtils;

import kotlinx.coroutines.CoroutineDispatcher;


import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertsViewModel {

 public final DatabaseHolder database;
 public final TriggerEvaluator triggerConditionsState;
 public final ImeContext imeContext;
 public final CoroutineDispatcher preferences;
 public final EventUtils triggerHelper;
 public final MutableLiveData adverts;

 public AdvertsViewModel() {
  this.triggerHelper = new EventUtils();

  this.adverts = new MutableLiveData();
  CompositeDisposable disposable = new CompositeDisposable();

  //Dependencies come from the framework component held in a static field
  final FrameworkComponent framework = com.bumptech.glide.c_2.c;
  // The framework component must be set before any instance is built, or construction throws
  // UninitializedPropertyAccessException.
  if (framework == null) {
   Intrinsics.throwUninitializedPropertyAccessException("framework");
   throw null;
  }
  // Used as the holder directly, not through get() like the other two providers.
  DatabaseHolder databaseHolder = (DatabaseHolder) framework.databaseProvider;
  this.database = databaseHolder;
  this.imeContext = (ImeContext) framework.imeContextProvider.get();
  this.triggerConditionsState = (TriggerEvaluator) framework.triggerEvaluatorProvider.get();

  CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
  // Throws if the dispatcher is null.
  dagger.internal.Preconditions.checkNotNullFromComponent(ioDispatcher);
  this.preferences = ioDispatcher;
  ImeContext imeContext = this.imeContext;
  if (imeContext != null) {
   AdvertsRepositoryLambda takeAdvertLambda = new AdvertsRepositoryLambda(this, 0);
   AdvertConsumer takeAdverts = new AdvertConsumer(0, takeAdvertLambda);
   disposable.add(imeContext.keyboardContextSubject.subscribe(takeAdverts));

   //Set a locationListener
   TriggerEvaluator triggerEvaluator = this.triggerConditionsState;
   if (triggerEvaluator != null) {
    kotlin.jvm.functions.Function0 triggerListener = new AdvertsUpdateListener(this);
    // Replaces any listener set earlier on that evaluator.
    triggerEvaluator.locationListener = triggerListener;
   } else {
    Intrinsics.throwUninitializedPropertyAccessException("triggerConditionsState");
    throw null;
   }
  } else {
   Intrinsics.throwUninitializedPropertyAccessException("imeContext");
   throw null;
  }
 }

 /** The dispatcher that adverts load on (Kotlin callers read it as ioDispatcher). */
 public final CoroutineDispatcher getIoDispatcher() {
  // Returns the Dispatchers.IO instance captured in the constructor.
  return preferences;
 }
}
