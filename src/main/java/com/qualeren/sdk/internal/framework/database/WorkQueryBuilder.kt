/*
 * Defines the product and product-keyword rows and the Room statements that write them to
 * `products` and `products_keywords`. These are an upsert adapter per table plus a statement that
 * empties products. Both adapters pass id through nullif, so a zero id becomes NULL and the
 * statement supplies no id of its own. bindText stores absent text as SQL NULL.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/** A row of `products`; an [id] of 0 lets the database assign one, [tags] is stored comma-joined. */
class ProductEntity(
    @JvmField val id: Int,
    @JvmField val uid: String,
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val description: String?,
    @JvmField val category: String?,
    @JvmField val url: String?,
    @JvmField val imageUrl: String?,
    @JvmField val priority: Int,
    @JvmField val brand: String?,
    @JvmField val merchant: String?,
    @JvmField val creativeImageUrl: String?,
    @JvmField val creativeIconUrl: String?,
    @JvmField val tags: Array<String>?,
)

/** A keyword of the product [productId], table `products_keywords`. */
class ProductKeywordEntity(@JvmField val keyword: String, @JvmField val productId: Int)

/** The products DAO of mocha.db: products and their keywords, written by the products sync. */
class WorkQueryBuilder(@JvmField val roomDatabase: RoomDatabase) {

    @JvmField
    val insertAdapter: EntityInsertionAdapter<ProductEntity> = object : EntityInsertionAdapter<ProductEntity>(roomDatabase) {
        // REPLACE means a row that conflicts on a unique column is deleted and written anew rather
        // than failing the insert.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `products` (`id`,`uid`,`title`,`subtitle`,`description`,`category`,`url`,`image_url`," +
                "`priority`,`brand`,`merchant`,`creative_image_url`,`creative_icon_url`,`tags`) " +
                "VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ProductEntity) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.uid)
            val texts = arrayOf(entity.title, entity.subtitle, entity.description, entity.category, entity.url, entity.imageUrl)
            // Binds the six text fields to consecutive slots 3 to 8 in column order. For example,
            // index 5, imageUrl, goes to 3 + 5 = 8.
            texts.forEachIndexed { i, text -> statement.bindText(3 + i, text) }
            statement.bindLong(9, entity.priority.toLong())
            statement.bindText(10, entity.brand)
            statement.bindText(11, entity.merchant)
            statement.bindText(12, entity.creativeImageUrl)
            statement.bindText(13, entity.creativeIconUrl)
            // Comma-joined, as TypeConverters.join stores string arrays.
            statement.bindText(14, entity.tags?.joinToString(","))
        }
    }

    @JvmField
    val keywordInsertAdapter: EntityInsertionAdapter<ProductKeywordEntity> =
        object : EntityInsertionAdapter<ProductKeywordEntity>(roomDatabase) {
            override fun createQuery() =
                "INSERT OR REPLACE INTO `products_keywords` (`id`,`keyword`,`product_id`) VALUES (nullif(?, 0),?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: ProductKeywordEntity) {
                // Always 0, so nullif yields NULL and the statement never supplies a keyword id of
                // its own.
                statement.bindLong(1, 0)
                statement.bindString(2, entity.keyword)
                statement.bindLong(3, entity.productId.toLong())
            }
        }

    @JvmField
    val deleteAllStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(roomDatabase) {
        // Empties only products; this statement does not touch the keyword table.
        override fun createQuery() = "DELETE FROM products"
    }
}

/**
 * Shared by the bind methods above so that a null field binds as SQL NULL instead of reaching
 * bindString.
 */
internal fun SupportSQLiteStatement.bindText(index: Int, text: String?) {
    if (text == null) bindNull(index) else bindString(index, text)
}
