package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * A [Product] object represents all the information needed to represent a product including its ID
 * score, display name and default link.
 *
 * @property id The ID of the product
 * @property score The score of the product
 * @property name The name of the product
 * @property shortName The short name of the product
 * @property sector The sector where the product belongs to
 * @property price The price of the product
 * @property link The [MochaLink] object representing the link for the product for a given site.
 * @property offerLabel The label of the offer on the product
 * @property rank The product rank.
 * @property rootDomain The root domain.
 * @property site The site for the link.
 * @property thumbnail The url of the product thumbnail
 * @property logo The url of the product logo
 */
@Keep
public data class Product(
    val id: String,
    @JvmField internal val score: Double,
    override val name: String?,
    val shortName: String?,
    val sector: String?,
    val price: String?,
    val link: MochaLink,
    val offerLabel: String?,
    @JvmField internal val rank: Int,
    @JvmField internal val rootDomain: String?,
    val site: String?,
    val thumbnail: String?,
    val logo: String?,
) : SearchResult {
    /**
     * Only id and shortName are printed. score, rank and rootDomain are internal, but they still
     * take part in equals, hashCode and copy, like every constructor property.
     */
    override fun toString(): String = "Product(id='$id', shortName=$shortName)"
}
