/*
 * Builds one parameterised SQL query from a SearchRequest, runs it on the framework's database and
 * maps each cursor row to a Product, with links made by the framework's link factory. Placeholders
 * and args are filled in the same order, so the SQL and the args must change together.
 */
package com.qualeren.sdk.internal.repository.search

import com.bumptech.glide.c_2
import com.qualeren.sdk.Product
import com.qualeren.sdk.ProductResults
import logging.logger

/**
 * Searches the products of mocha.db (table `products`, filled by the products sync) for a
 * [SearchRequest]: products of the wanted categories, and for a shop search only those whose
 * keywords or tags name a word of the conversation, best priority first.
 */
class SearchDelegate {

    fun search(request: SearchRequest): ProductResults {
        val framework = c_2.c
        // Example: {"Running Shoes", "shoes!"} is lowercased and split on runs of characters other
        // than letters, digits and underscore into running, shoes and an empty piece; the empty
        // piece is dropped and distinct leaves running, shoes.
        val words = request.conversationCategory
            .flatMap { it.lowercase().split(Regex("[^\\p{L}\\p{N}_]+")) }
            .filter { it.isNotEmpty() }
            .distinct()
        // No sectors would give an empty IN list, and a shop search without words has nothing to
        // match, so both cases return no products without running a query.
        if (request.sectors.isEmpty() || (request.shopSearch && words.isEmpty())) return ProductResults(emptyList())
        val args = ArrayList<Any?>(request.sectors)
        val sql = StringBuilder("SELECT uid, title, subtitle, category, url, image_url, priority, merchant, creative_icon_url")
            .append(" FROM products p WHERE category IN (").append(placeholders(request.sectors.size)).append(")")
        if (request.shopSearch) {
            sql.append(" AND (EXISTS (SELECT 1 FROM products_keywords k WHERE k.product_id = p.id AND lower(k.keyword) IN (")
                .append(placeholders(words.size)).append("))")
            args.addAll(words)
            words.forEach {
                // Commas around the tags match whole entries: tags "Shoes,Sport" become
                // ",shoes,sport,", which "%,shoes,%" matches, while "snowshoes" would not match.
                sql.append(" OR (',' || lower(tags) || ',') LIKE ?")
                args.add("%,$it,%")
            }
            sql.append(")")
        }
        sql.append(" ORDER BY priority DESC LIMIT ?")
        args.add(MAX_RESULTS)
        val linkFactory = framework.linkFactory()
        val products = ArrayList<Product>()
        framework.databaseProvider.database().query(sql.toString(), args.toTypedArray()).use { cursor ->
            while (cursor.moveToNext()) {
                val merchant = cursor.getString(7)
                // Rows arrive in descending priority, so rank is the product's 0-based position in
                // that order; a null subtitle falls back to the title for shortName.
                products.add(
                    Product(
                        id = cursor.getString(0),
                        score = cursor.getInt(6).toDouble(),
                        name = cursor.getString(1),
                        shortName = cursor.getString(2) ?: cursor.getString(1),
                        sector = cursor.getString(3),
                        price = null,
                        link = linkFactory.create(cursor.getString(4)),
                        offerLabel = null,
                        rank = products.size,
                        rootDomain = merchant,
                        site = merchant,
                        thumbnail = cursor.getString(5),
                        logo = cursor.getString(8),
                    )
                )
            }
        }
        logger.debug("search='${request.text}', channel=${request.channel}, products=${products.size}")
        return ProductResults(products)
    }

    private fun placeholders(count: Int) = List(count) { "?" }.joinToString(",")

    private companion object {
        const val MAX_RESULTS = 20
    }
}
