@file:JvmName("SdkUtils")

package com.qualeren.sdk.internal

import org.threeten.bp.ZoneId
import java.util.Locale

// Kotlin forms of the SdkUtilsKt helpers, which Kotlin callers import as top-level functions.

/** [dp] in pixels at the system density, truncated. */
fun dpToPx(dp: Int): Int = SdkUtilsKt.dpToPx(dp)

/** This many dp in pixels at the system density, truncated. */
@JvmName("dpToPxOf")
fun Int.dpToPx(): Int = SdkUtilsKt.dpToPx(this)

/** The value, or 0 for null. */
fun Int?.unboxOrZero(): Int = SdkUtilsKt.unboxOrZero(this)

/** [color] with its alpha set to [alphaPercent] percent. */
fun colorWithAlpha(color: Int, alphaPercent: Int): Int = SdkUtilsKt.colorWithAlphaPercent(color, alphaPercent)

/** Throws MochaSdkException on the main thread. */
fun assertNotOnMainThread() = SdkUtilsKt.assertNotOnMainThread()

/** The default locale. */
fun defaultLocale(): Locale = SdkUtilsKt.defaultLocale()

/** The UTC zone the SDK stamps its events in. */
val utcZone: ZoneId get() = SdkUtilsKt.utcZone
