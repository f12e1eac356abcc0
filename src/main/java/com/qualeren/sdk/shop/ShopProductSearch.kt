/*
 * Maps one piece of text to shop product results: it builds a shop-channel search request with the
 * text as its conversation category and wraps the delegate's result in a ShopItemsHolder.
 * MochaShopSdk applies it to each queued text.
 */
package com.qualeren.sdk.shop

import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.internal.repository.search.SearchRequest

internal class ShopProductSearch(private val sdk: MochaShopSdk) : (String) -> ShopItemsHolder {
    override fun invoke(conversationCategory: String): ShopItemsHolder {
        // The query and both sets use the same fixed product literal; only conversationCategory
        // varies with the input.
        val results = sdk.searchDelegate.search(
            SearchRequest(
                "_social_commerce_product",
                setOf("_social_commerce_product"),
                setOf("_social_commerce_product"),
                SearchChannel.shopSdkChannel,
                shopSearch = true,
                conversationCategory = setOf(conversationCategory)
            )
        )
        return ShopItemsHolder(results)
    }
}
