/*
 * Turns a fetched news list into an OptionalValue holding a NewsItem built from the first item
 * only, and ignores later items; an empty list gives a value of null.
 */
package com.calsara.keyboard.features.mainApp.core.repository

import app.links.OptionalValue
import app.newsfeed.NewsItem

internal class LatestItemMapper(private val repository: NewsRepository) :
    (List<NewsApiClient.Item>) -> OptionalValue {

    override fun invoke(items: List<NewsApiClient.Item>): OptionalValue {
        val item = items.firstOrNull()?.let { NewsItem(it.created, it.text, it.imageUrl, it.url) }
        return OptionalValue(item)
    }
}
