package com.qualeren.sdk.internal.framework.ml

/** ModelLoader's handler of the sync status: the action that initializes the ML SDK. */
internal typealias ModelSyncHandler = InitializeMlSdkAction
