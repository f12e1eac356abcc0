package com.qualeren.sdk.ml.internal.framework

import com.qualeren.sdk.ml.MochaMlSdkException
import java.io.File
import org.tensorflow.lite.Interpreter

/**
 * Runs one TensorFlow Lite model file. A file that cannot be opened leaves [interpreter] null.
 */
class SessionHelper(val modelFile: File) {
    val interpreter: Interpreter? = try {
        Interpreter(modelFile)
    } catch (e: Exception) {
        null
    }

    /**
     * Feeds one row of token ids and returns the model's scores for the next token.
     */
    fun predict(tokenIds: IntArray, outputSize: Int): FloatArray {
        val runner = interpreter ?: throw MochaMlSdkException("Failed to process: ${modelFile.name}")
        val input = arrayOf(FloatArray(tokenIds.size) { tokenIds[it].toFloat() })
        val output = arrayOf(FloatArray(outputSize))
        runner.run(input, output)
        return output[0]
    }
}
