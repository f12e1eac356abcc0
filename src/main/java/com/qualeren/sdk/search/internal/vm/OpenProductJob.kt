package com.qualeren.sdk.search.internal.vm

import com.qualeren.sdk.Product

/**
 * Adds the selected product to recents storage
 * and hands the click to the product router.
 *
 */
suspend fun openProduct(product: Product, searchViewModel: SearchViewModel, index: Int) {
    // Products without a short name skip recents but are still routed.
    product.shortName?.let {
        (searchViewModel.recentSearchStorage).addRecent(it)
    }
    searchViewModel.container.routers.productRouter.run {
        onProductClick(product, index)
    }
}
