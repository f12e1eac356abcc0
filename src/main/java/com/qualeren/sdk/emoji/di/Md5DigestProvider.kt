/*
 * Supplies a new MD5 MessageDigest on each call, so it can be passed as a plain function.
 */
package com.qualeren.sdk.emoji.di

import java.security.MessageDigest

internal object Md5DigestProvider : (() -> MessageDigest) {
    override fun invoke() = MessageDigest.getInstance("MD5")
}
