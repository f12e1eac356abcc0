package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * A list of products.
 *
 * @property products List of [Product]
 */
@Keep
public data class ProductResults(val products: List<Product>)
