package com.qualeren.sdk.ml

import android.content.Context
import android.os.Looper
import androidx.annotation.Keep
import com.qualeren.sdk.ml.internal.framework.preferences.PreferencesStoreFactory
import com.qualeren.sdk.ml.internal.di.MlFrameworkComponent
import com.qualeren.sdk.ml.internal.di.MlServiceComponent
import com.qualeren.sdk.ml.internal.MlSdk
import com.qualeren.sdk.ml.internal.di.module.FrameworkModule
import com.qualeren.sdk.ml.internal.di.module.FrameworkProvider
import com.qualeren.sdk.ml.internal.di.module.ServiceModule
import com.qualeren.sdk.ml.internal.di.module.ServiceProvider
import com.qualeren.sdk.ml.internal.tfmodel.data.Category
import com.qualeren.sdk.ml.internal.framework.ProviderRef
import com.qualeren.sdk.ml.internal.framework.preferences.PreferencesStore
import com.qualeren.sdk.ml.internal.nextWordPrediction.NextWordPrediction as NextWordResult
import frameworkdi.FrameworkComponentBuilder
import holder.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import servicedi.ServiceComponentBuilder
import com.qualeren.sdk.ml.internal.framework.preferences.PreferencesModule
import java.util.Locale

/**
 * The Machine Learning SDK.
 */
@Suppress("unused")
@Keep
object MochaMlSdk {

    private lateinit var sdk: MlSdk
    private var interceptors: List<okhttp3.Interceptor> = listOf()
    private var initialized: Boolean = false

    @Throws(MochaMlSdkException::class)
    private fun assertBackgroundThread() {
        fun isMainThread(): Boolean {
            // A thread without a Looper counts as a background thread.
            return Looper.myLooper() == Looper.getMainLooper()
        }

        if (isMainThread()) {
            throw MochaMlSdkException("Must not be invoked from the main thread.")
        }
    }

    /**
     * This guards every read of the lateinit sdk.
     */
    private fun performInitCheck() {
        if (!initialized) {
            throw MochaMlSdkException("Acme ML SDK was not initialized.")
        }
    }

    /**
     * Initializes the Machine Learning SDK.
     *
     * This method must be called before accessing any SDK methods.
     *
     * @param context The application Context.
     * @param database The ML Database.
     * @param trackError An SDK hook for reporting errors.
     */
    fun initialize(
        context: Context,
        database: MlSdkDatabase,
        trackError: (Throwable) -> Unit
    ) {
        // Repeat calls return here, so a later context, database or trackError is ignored.
        if (initialized) return

        Logger.debug()
        BitmapUtils.trackError = trackError
        val sdk = MlSdk().also {
            MochaMlSdk.sdk = it
        }
        // The current list is captured at this point, so setInterceptors must be called before
        // initialize to reach the framework module.
        val interceptors = interceptors
        val helper = PreferencesModule().apply {
            this.primary = context
            secondary = lazy(PreferencesStoreFactory(this, 6))
        }

        // Setup framework providers
        if (BitmapUtils.frameworkComponent == null) {
            val framework = FrameworkComponentBuilder(null)
            val frameworkModule =
                FrameworkModule(context, interceptors, (helper.secondary as Lazy<*>).value as PreferencesStore)
            framework.module = frameworkModule
            BitmapUtils.frameworkComponent = MlFrameworkComponent().apply {
                self = this

                tfModel = dagger.internal.DoubleCheck.provider(FrameworkProvider(frameworkModule, 2))

                viterbi = dagger.internal.DoubleCheck.provider(FrameworkProvider(frameworkModule, 0))

                bandit = dagger.internal.DoubleCheck.provider(FrameworkProvider(frameworkModule, 1))
            }
        }

        // Setup service providers
        if (BitmapUtils.serviceComponent == null) {
            val service = ServiceComponentBuilder(null)
            val serviceModule =
                ServiceModule(context, database, (helper.secondary as Lazy<*>).value as PreferencesStore)
            service.module = serviceModule
            BitmapUtils.serviceComponent = MlServiceComponent().apply {
                self = this

                tfModel = dagger.internal.DoubleCheck.provider(ServiceProvider(serviceModule, 0))

                viterbi = dagger.internal.DoubleCheck.provider(ServiceProvider(serviceModule, 3))

                bandit = dagger.internal.DoubleCheck.provider(ServiceProvider(serviceModule, 1))

                nextWord = dagger.internal.DoubleCheck.provider(ServiceProvider(serviceModule, 2))
            }
        }

        // The viterbi and bandit results are discarded; they are fetched only to run their get()
        // now.
        BitmapUtils.serviceComponent?.run {
            sdk.brTensorFlowModel = tfModel.get()
            viterbi.get()
            bandit.get()
            sdk.nextWordPrediction = nextWord.get()
        }

        // Set only after every step above succeeds, so a failed initialize leaves the SDK
        // uninitialized and can be retried.
        initialized = true
    }

    /**
     * Returns the list of registered [interceptors].
     *
     * @see setInterceptors
     */
    fun getInterceptors(): List<okhttp3.Interceptor> = interceptors

    /**
     * Sets the [interceptors] to be used by the SDK.
     *
     * @param interceptors The list of interceptors.
     */
    fun setInterceptors(interceptors: List<okhttp3.Interceptor>) {
        this.interceptors = interceptors
    }

    @Keep
    object NextWordPrediction {
        /**
         * Predicts the next word based on the provided text.
         *
         * @param text The input string.
         *
         * @return A list of [NextWordResult]s.
         */
        suspend fun predict(text: String): List<NextWordResult> {
            // The check runs on the caller's thread and the prediction runs on
            // Dispatchers.Default, so the main thread may call this.
            performInitCheck()

            val prediction = sdk.nextWordPrediction
            return withContext(Dispatchers.Default) {
                prediction.predict(text)
            }
        }
    }

    @Keep
    object TextTrendsAnalyzer {
        /**
         * Must not be invoked from the main thread.
         */
        @Throws(MochaMlSdkException::class)
        fun provideFeedbackOnLastCategory(option: Boolean) {
            assertBackgroundThread()
            performInitCheck()
        }

        /**
         * Must not be invoked from the main thread.
         *
         * @param keyboardInput The keyboard input.
         * @return Always `null`.
         */
        @Throws(MochaMlSdkException::class)
        fun detectTrendingCategory(keyboardInput: String): String? {
            // The thread check runs first, so a main-thread call fails even before initialize.
            assertBackgroundThread()
            performInitCheck()
            return null
        }
    }

    @Keep
    object ContextEngine {
        /**
         * Must not be invoked from the main thread.
         *
         * @param keyboardInputs The keyboard inputs.
         * @param clickstreamInputs The clickstream inputs.
         * @param brandIndicesSelected Indexes of the brands that were selected.
         * @return An empty list.
         */
        @Throws(MochaMlSdkException::class)
        fun updateContext(
            keyboardInputs: List<String>,
            clickstreamInputs: List<String>,
            brandIndicesSelected: List<Int>? = null,
            localDateTime: String? = null,
            contextTimeWindow: Long? = null,
        ): List<RecommendedBrand> {
            assertBackgroundThread()
            performInitCheck()
            return listOf()
        }

        @Suppress("UNUSED_PARAMETER")
        fun changeSession(sessionName: String, didStart: Boolean) {
        }
    }

    @Keep
    object EnglishBrandFinder {
        /**
         * Identifies brand names in the given [text].
         *
         * @param text The input string.
         * @return The list of brand names, or `null` when the model could not be used.
         */
        fun identifyBrand(text: String): List<String>? {
            performInitCheck()

            val tf = sdk.brTensorFlowModel
            if (tf.isLoaded) {
                tf.touch(ProviderRef.REUSE)
            }

            val brands: List<Any?>? = run findBrands@{
                if (!tf.isLoaded && !tf.load(ProviderRef.LOAD)) return@findBrands null
                val vocabulary = tf.vocabulary ?: return@findBrands null
                // Vocabulary indices of the first five words; a word missing from the vocabulary gets 1
                val wordIndices = IntArray(5)
                val indexByWord = vocabulary.a
                if (indexByWord != null) {
                    // This gives at most five pieces, and the fifth keeps the rest of the text.
                    // For "a b c d e f" the fifth is "e f", which usually misses and gets 1.
                    // Unused slots stay 0.
                    val words = text.trim().split(" ", limit = 5)
                    words.forEachIndexed { index, word ->
                        // The JSON reader gives the indices as numbers of any kind (Double).
                        wordIndices[index] = (indexByWord[word.trim().lowercase(Locale.ROOT)] as Number?)?.toInt() ?: 1
                    }
                    words.toString()
                    Logger.debug()
                }
                // The model runs once, at the first known word. If every word is 0 or 1, the
                // result is null.
                for (index in 0 until 5) {
                    val wordIndex = wordIndices[index]
                    if (wordIndex != 1 && wordIndex != 0) {
                        val scores = tf.runner?.predict(wordIndices) ?: return@findBrands null
                        val labels = tf.labels ?: return@findBrands null
                        val found = ArrayList<Any?>()
                        val categories = labels.categories ?: return@findBrands found
                        val best = scores.withIndex().maxByOrNull { it.value } ?: return@findBrands found
                        val category = categories[best.index] as Category?
                        if (category != null &&
                            scores[best.index] > (category.precisionThreshold?.upper ?: 0.8f)
                        ) {
                            found.add(category.label)
                            return@findBrands found
                        }
                        // Otherwise every category above its lower bound (default 0.05) is added,
                        // highest score first. This can leave the list empty.
                        for (candidate in scores.withIndex().sortedByDescending { it.value }) {
                            val candidateCategory = categories[candidate.index] as Category? ?: continue
                            if (scores[candidate.index] >
                                (candidateCategory.precisionThreshold?.lower ?: 0.05f)
                            ) {
                                found.add(candidateCategory.label)
                            }
                        }
                        return@findBrands found
                    }
                }
                null
            }

            // Non-String labels are dropped. Null means the model, vocabulary or scores were
            // unavailable, or no word was known.
            return brands?.filterIsInstance<String>()
        }
    }
}
