package com.qualeren.sdk.search.internal.vm

import com.qualeren.sdk.Brand

/**
 * Adds the selected brand to recents storage
 * and hands the click to the brand router.
 *
 */
suspend fun openBrand(brandItem: Brand, searchViewModel: SearchViewModel, index: Int, list: Collection<Brand>) {
    // Brands without a short name skip recents but still reach the router.
    brandItem.shortName?.let {
        (searchViewModel.recentSearchStorage).addRecent(it)
    }
    searchViewModel.container.routers.brandRouter.run {
        onBrandClick(brandItem, index, list)
    }
}
