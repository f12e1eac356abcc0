package com.qualeren.sdk.ml.internal.di

import com.qualeren.sdk.ml.internal.framework.cache.ModelUnzipper
import com.qualeren.sdk.ml.internal.framework.preferences.PreferencesStore
import com.squareup.moshi.Moshi
import javax.inject.Provider

/**
 * The ML SDK's framework component (built in MochaMlSdk.initialize from the FrameworkModule):
 * the shared services that the model download workers use.
 */
class MlFrameworkComponent {
    lateinit var self: MlFrameworkComponent

    /** The preferences store (FrameworkProvider id 2). */
    lateinit var tfModel: Provider<PreferencesStore>

    /** The model file downloader and unzipper (FrameworkProvider id 0). */
    lateinit var viterbi: Provider<ModelUnzipper>

    /** The JSON client (FrameworkProvider id 1). */
    lateinit var bandit: Provider<Moshi>

    /** The names that the download workers read. */
    val preferences: Provider<PreferencesStore> get() = tfModel
    val modelUnzipper: Provider<ModelUnzipper> get() = viterbi
    val moshi: Provider<Moshi> get() = bandit
}
