package com.qualeren.sdk.ml.internal.tfmodel

import com.qualeren.sdk.ml.internal.framework.SessionHelper

/** Runs the brand model on a row of word indices and returns one score per category. */
class TfRunner(private val session: SessionHelper, private val categoryCount: Int) {
    fun predict(wordIndices: IntArray): FloatArray = session.predict(wordIndices, categoryCount)
}
