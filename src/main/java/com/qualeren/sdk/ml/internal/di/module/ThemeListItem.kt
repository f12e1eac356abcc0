/*
 * Constructs the ML models, stream processors and predictors that ServiceModule exposes, chosen by
 * the integer id given at construction. Model ids route through createTensorFlowModel (0, 1, 6) or
 * createMapModel (4, 5), and these helpers switch on the same id to pick the asset name, base URL
 * and versions file. The processor and predictor branches read several ServiceModule properties
 * and then call a no-argument constructor, so those dependencies are created first. Ids 8 and 9
 * pass theirs in as constructor arguments instead.
 */
package com.qualeren.sdk.ml.internal.di.module

import com.qualeren.sdk.internal.framework.api.BaseUrls
import com.qualeren.sdk.ml.internal.bandit.BanditPredictor
import com.qualeren.sdk.ml.internal.bandit.streams.ClickStreamProcessor
import com.qualeren.sdk.ml.internal.bandit.streams.KeyboardStreamProcessor
import com.qualeren.sdk.ml.internal.mapmodel.MapModel
import com.qualeren.sdk.ml.internal.nextWordPrediction.NextWordModel
import com.qualeren.sdk.ml.internal.tfmodel.TensorFlowModel
import com.qualeren.sdk.ml.internal.viterbi.TrendsModel
import com.qualeren.sdk.ml.internal.viterbi.ViterbiPredictor
import com.qualeren.sdk.ml.internal.viterbi.ViterbiUpdateCache

class ThemeListItem(
    private val serviceComponentModule: ServiceModule,
    private val id: Int
) : () -> Any {
    /**
     * Every id above 10 falls to the last branch, which builds a ViterbiUpdateCache.
     */
    override fun invoke(): Any =
        when (id) {
            // Ids 0, 1 and 6 share this helper, and its own when on id decides which model comes
            // back, so the two switches must agree.
            0 -> createTensorFlowModel()
            1 -> createTensorFlowModel()
            2 -> {
                // Resolves the lazily created dependencies before building the processor
                serviceComponentModule.brandInference
                serviceComponentModule.brands
                ClickStreamProcessor()
            }
            3 -> {
                // Resolves the lazily created dependencies before building the predictor
                serviceComponentModule.brands
                serviceComponentModule.keyboardStreamProcessor
                serviceComponentModule.clickStreamProcessor
                serviceComponentModule.contextUpdateCache
                serviceComponentModule.contextBandit
                BanditPredictor()
            }
            4 -> createMapModel()
            5 -> createMapModel()
            6 -> createTensorFlowModel()
            7 -> {
                // Resolves the lazily created dependencies before building the processor
                serviceComponentModule.hiTensorFlowModel
                serviceComponentModule.hiLoMapModel
                serviceComponentModule.brands
                KeyboardStreamProcessor()
            }
            // NextWordModel and TrendsModel receive their dependencies as constructor arguments
            // instead of through prior property reads.
            8 -> NextWordModel(
                serviceComponentModule.nextWordFilesLibrary,
                serviceComponentModule.preferences,
            )
            9 -> TrendsModel(
                serviceComponentModule.viterbiFilesLibrary,
                serviceComponentModule.viterbiPredictor,
                serviceComponentModule.preferences,
            )
            10 -> {
                // Resolves the lazily created dependencies before building the predictor
                serviceComponentModule.viterbiUpdateCache
                serviceComponentModule.buyingSentimentModel
                serviceComponentModule.hiLoMapModel
                serviceComponentModule.viterbiContextBandit
                ViterbiPredictor()
            }
            else -> {
                // Reads hiTensorFlowModel before creating the cache, in the same
                // resolve-then-construct order as the branches above.
                serviceComponentModule.hiTensorFlowModel
                ViterbiUpdateCache()
            }
        }

    /**
     * Used for ids 4 and 5. Id 4 gives the higo map model, and any other id, including 5, falls to
     * the hilo one.
     */
    fun createMapModel(): MapModel =
        when (id) {
            4 -> MapModel(
                "higo-mapmodel",
                BaseUrls.ofFile("https://assets.cdn.example/models/en/mapmodel_higo/"),
                serviceComponentModule.mapModelFilesLibrary,
                serviceComponentModule.preferences,
            )

            else -> MapModel(
                "hilo-mapmodel",
                BaseUrls.ofFile("https://assets.cdn.example/models/en/mapmodel_hilo/"),
                serviceComponentModule.mapModelFilesLibrary,
                serviceComponentModule.preferences,
            )
        }

    /**
     * Id 0 yields brands-suggester and id 1 buying-sentiment, each with its own asset URL and
     * versions file, while id 6 and any other id fall to topics-hi.
     */
    fun createTensorFlowModel(): TensorFlowModel =
        when (id) {
            0 -> TensorFlowModel(
                "brands-suggester",
                BaseUrls.ofFile("https://assets.cdn.example/models/en/brands_suggester/"),
                "versions-98.txt",
                serviceComponentModule.tensorFlowFilesLibrary,
                serviceComponentModule.preferences,
            )

            // Unlike the other two models, this one names versions-95.txt as its versions file.
            1 -> TensorFlowModel(
                "buying-sentiment",
                BaseUrls.ofFile("https://assets.cdn.example/models/en/buying_sentiment/"),
                "versions-95.txt",
                serviceComponentModule.tensorFlowFilesLibrary,
                serviceComponentModule.preferences,
            )

            else -> TensorFlowModel(
                "topics-hi",
                BaseUrls.ofFile("https://assets.cdn.example/models/en/topics_hi/"),
                "versions-98.txt",
                serviceComponentModule.tensorFlowFilesLibrary,
                serviceComponentModule.preferences,
            )
        }
}
