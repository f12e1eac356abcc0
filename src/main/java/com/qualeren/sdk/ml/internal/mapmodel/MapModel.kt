package com.qualeren.sdk.ml.internal.mapmodel

import com.qualeren.sdk.ml.internal.framework.ManagedModel
import com.qualeren.sdk.ml.internal.framework.preferences.PreferencesStore
import com.qualeren.sdk.ml.internal.mapmodel.framework.MapModelFilesLibrary

/**
 * A map model (higo or hilo) whose files the map model library manages; the brands store and
 * repository are built over them.
 */
class MapModel(
    name: String,
    remoteUrl: String,
    filesLibrary: MapModelFilesLibrary,
    preferences: PreferencesStore,
) : ManagedModel(name, remoteUrl, VERSIONS_FILE, filesLibrary, preferences) {

    companion object {
        /** The versions file that the other models name too. */
        const val VERSIONS_FILE = "versions-98.txt"
    }
}
