package com.qualeren.sdk.ml.internal.di.module

import com.qualeren.sdk.ml.internal.bandit.BanditConfig
import com.qualeren.sdk.ml.internal.bandit.ContextUpdateCache
import com.qualeren.sdk.ml.internal.bandit.streams.ClickStreamProcessor
import com.qualeren.sdk.ml.internal.bandit.streams.KeyboardStreamProcessor
import com.qualeren.sdk.ml.internal.brands.BrandsRepository
import com.qualeren.sdk.ml.internal.brands.BrandsStore
import com.qualeren.sdk.ml.internal.mapmodel.MapModel
import com.qualeren.sdk.ml.internal.mapmodel.framework.MapModelFilesLibrary
import com.qualeren.sdk.ml.internal.nextWordPrediction.framework.NextWordFilesLibrary
import com.qualeren.sdk.ml.internal.tfmodel.TensorFlowModel
import com.qualeren.sdk.ml.internal.tfmodel.framework.TensorFlowFilesLibrary
import com.qualeren.sdk.ml.internal.viterbi.ViterbiTriggerMechanism
import com.qualeren.sdk.ml.internal.viterbi.ViterbiUpdateCache
import com.qualeren.sdk.ml.internal.viterbi.framework.ViterbiFilesLibrary

// The ServiceModule's lazy values under the names that the model factories read. The kinds are
// those that ServiceModule's constructor gives each field (ServiceFactory, ModelFactory, BrandsModule).

/** ServiceFactory 1: the bandit store under filesDir/bandit/Default/. */
val ServiceModule.contextBandit: BanditConfig get() = serviceLazy1.value as BanditConfig

/** ServiceFactory 2. */
val ServiceModule.mapModelFilesLibrary: MapModelFilesLibrary get() = serviceLazy2.value as MapModelFilesLibrary

/** ServiceFactory 3. */
val ServiceModule.nextWordFilesLibrary: NextWordFilesLibrary get() = serviceLazy3.value as NextWordFilesLibrary

/** ServiceFactory 4. */
val ServiceModule.tensorFlowFilesLibrary: TensorFlowFilesLibrary
    get() = serviceLazy4.value as TensorFlowFilesLibrary

/** ServiceFactory 5: the bandit store under filesDir/bandit/Viterbi/. */
val ServiceModule.viterbiContextBandit: BanditConfig get() = serviceLazy5.value as BanditConfig

/** ServiceFactory 6. */
val ServiceModule.viterbiFilesLibrary: ViterbiFilesLibrary get() = serviceLazy6.value as ViterbiFilesLibrary

/** ModelFactory 1: the buying-sentiment model. */
val ServiceModule.buyingSentimentModel: TensorFlowModel get() = modelLazy1.value as TensorFlowModel

/** ModelFactory 2. */
val ServiceModule.clickStreamProcessor: ClickStreamProcessor get() = modelLazy2.value as ClickStreamProcessor

/** ModelFactory 4: the higo map model. */
val ServiceModule.higoMapModel: MapModel get() = modelLazy4.value as MapModel

/** ModelFactory 5: the hilo map model. */
val ServiceModule.hiLoMapModel: MapModel get() = modelLazy5.value as MapModel

/** ModelFactory 6: the topics-hi model. */
val ServiceModule.hiTensorFlowModel: TensorFlowModel get() = modelLazy6.value as TensorFlowModel

/** ModelFactory 7. */
val ServiceModule.keyboardStreamProcessor: KeyboardStreamProcessor
    get() = modelLazy7.value as KeyboardStreamProcessor

/** ModelFactory 10: the trends model's trigger mechanism. */
val ServiceModule.viterbiPredictor: ViterbiTriggerMechanism get() = modelLazy10.value as ViterbiTriggerMechanism

/** ModelFactory 11. */
val ServiceModule.viterbiUpdateCache: ViterbiUpdateCache get() = modelLazy11.value as ViterbiUpdateCache

/** BrandsModule 0. */
val ServiceModule.brandInference: BrandsRepository get() = databaseLazy0.value as BrandsRepository

/** BrandsModule 1: the brands store that the repository reads. */
val ServiceModule.brands: BrandsStore get() = databaseLazy1.value as BrandsStore

/** CompositeFactory.nullInitializer. */
val ServiceModule.contextUpdateCache: ContextUpdateCache get() = emptyLazy.value as ContextUpdateCache
