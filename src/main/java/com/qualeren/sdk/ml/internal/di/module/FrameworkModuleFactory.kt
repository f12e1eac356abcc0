package com.qualeren.sdk.ml.internal.di.module

import android.content.Context
import com.qualeren.sdk.ml.internal.framework.cache.ModelUnzipper
import com.qualeren.sdk.ml.internal.framework.network.ModelFileService
import com.squareup.moshi.Moshi
import java.io.File
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds the [FrameworkModule]'s lazy values: kind 0 the HTTP cache, 1 the model file service
 * (with the host's network interceptors), 2 the model downloader and unzipper, 3 the JSON client.
 */
class FrameworkModuleFactory(
    private val module: FrameworkModule,
    private val context: Context,
    private val networkInterceptors: List<*>?,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> Cache(File(context.cacheDir, "ml-http-cache"), 10L * 1024 * 1024)
        1 -> {
            val client = OkHttpClient.Builder().cache(module.cacheLazy.value as Cache)
            networkInterceptors?.filterIsInstance<Interceptor>()?.forEach { client.addNetworkInterceptor(it) }
            // Every request names its full address (@Url), so the base address is never used.
            Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(client.build())
                .build()
                .create(ModelFileService::class.java)
        }
        2 -> ModelUnzipper(module.modelsLazy.value as ModelFileService)
        else -> Moshi.Builder().build()
    }
}
