package com.qualeren.sdk.internal.framework.database

import com.qualeren.sdk.internal.framework.route.ProductClickRouter

/** The products component: the router that opens a tapped product (MochaProductsSdk is built over it). */
class TimestampDao(@JvmField val productsService: ProductClickRouter, @Suppress("UNUSED_PARAMETER") kind: Int)
