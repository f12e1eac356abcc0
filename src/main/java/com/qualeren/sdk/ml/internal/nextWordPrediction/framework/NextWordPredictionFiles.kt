package com.qualeren.sdk.ml.internal.nextWordPrediction.framework

import java.io.File

/**
 * The two files of a next-word model: the tokenizer and the TFLite model.
 */
internal class NextWordPredictionFiles(val tokenizerFile: File, val modelFile: File)
