package com.qualeren.sdk.search.internal

/** An adapter that hands out the item at a position, so the impression tracker can see what is shown. */
interface ItemProvider {
    fun getItemAt(position: Int): Any?
}
