/*
 * Builds one of two brand objects on each invoke, chosen by id: 0 yields a BrandsRepository over
 * the database, the container's brands and hiLoMapModel, and any other id yields a BrandsStore
 * over the database and both map models.
 */
package com.qualeren.sdk.ml.internal.di.module

import com.qualeren.sdk.ml.MlSdkDatabase
import com.qualeren.sdk.ml.internal.brands.BrandsRepository
import com.qualeren.sdk.ml.internal.brands.BrandsStore

class BrandsModule(
    private val mochaMlSdkDatabase: MlSdkDatabase,
    private val container: ServiceModule,
    private val id: Int
) : () -> Any {
    /**
     * Each call constructs a new instance, because nothing here keeps the result.
     */
    override operator fun invoke(): Any =
        when (id) {
            0 -> BrandsRepository(
                mochaMlSdkDatabase,
                container.brands,
                container.hiLoMapModel,
            )
            else -> BrandsStore(
                mochaMlSdkDatabase,
                container.hiLoMapModel,
                container.higoMapModel,
            )
        }
}
