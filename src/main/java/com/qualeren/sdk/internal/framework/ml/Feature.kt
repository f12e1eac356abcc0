package com.qualeren.sdk.internal.framework.ml

/** The machine-learning feature that MachineLearningSdk is built over: MlSyncController. */
interface Feature
