/*
 * Installs a process-wide default uncaught-exception handler when this content provider is
 * created, passing the previously set handler into a t_2. Every data operation is a stub that
 * returns null or 0.
 */
package com.qualeren.keyboard.framework

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import h.t_2

/**
 * A [ContentProvider] that registers [t_2] on creation.
 */
class UncaughtExceptionHandlerProvider : ContentProvider() {

    /**
     * Returning true reports that the provider loaded; the also block does the registration as a
     * side effect of provider creation.
     */
    override fun onCreate() = true.also {
        Thread.setDefaultUncaughtExceptionHandler(
            t_2(Thread.getDefaultUncaughtExceptionHandler())
        )
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    /**
     * Delete and update report zero rows affected.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ) = 0
}
