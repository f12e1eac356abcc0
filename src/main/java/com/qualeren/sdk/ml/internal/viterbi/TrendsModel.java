/*
 * Defines the "trends" managed model with a fixed name, asset base URL and version file name, and
 * hands its file installs to a ViterbiFilesLibrary. "trends" is on that library's list of names
 * that are not downloaded, so installFiles for this model cancels its download job instead of
 * scheduling one.
 */
package com.qualeren.sdk.ml.internal.viterbi;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.ml.internal.framework.ManagedModel;
import com.qualeren.sdk.ml.internal.framework.preferences.PreferencesStore;
import com.qualeren.sdk.ml.internal.viterbi.framework.ViterbiFilesLibrary;

public final class TrendsModel extends ManagedModel {

    public TrendsModel(
            ViterbiFilesLibrary viterbiFilesLibrary,
            ViterbiTriggerMechanism viterbiTriggerMechanism,
            PreferencesStore preferencesStore) {
        // The base class receives the fixed values first, and the null checks below run only after
        // it returns.
        super(
                "trends",
                BaseUrls.ofFile("https://assets.example/models/en/trends/"),
                "versions-98.txt",
                viterbiFilesLibrary,
                preferencesStore);
        Intrinsics.checkNotNullParameter(viterbiFilesLibrary, "viterbiFilesLibrary");
        Intrinsics.checkNotNullParameter(viterbiTriggerMechanism, "viterbiTriggerMechanism");
        Intrinsics.checkNotNullParameter(preferencesStore, "preferences");
    }
}
