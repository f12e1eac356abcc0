package com.qualeren.sdk

/** The index part of a pack id: "cats!!#2" is 2; an id without a number after '#' is 0. */
internal object PackIndex {
    fun of(id: String): Int = id.substringAfterLast('#', "").toIntOrNull() ?: 0
}
