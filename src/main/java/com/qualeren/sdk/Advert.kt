package com.qualeren.sdk

/** An advert that the keyboard may show: its image (and size when known), its link, id and title. */
data class Advert(
    val image: String?,
    val imageWidth: Int?,
    val imageHeight: Int?,
    val link: String?,
    val uid: String?,
    val title: String?,
)
