package com.qualeren.sdk.emoji.data

import java.security.MessageDigest
import app.links.AppLog

/**
 * Gets the MD5 hashing provider.
 *
 * It logs any errors that occur while creating the provider.
 *
 * @param dataSource the EmojiAssetSource to get the MD5 provider from
 * @return the MD5 provider, or null if an error occurred
 */
internal fun getMd5Provider(dataSource: EmojiAssetSource): MessageDigest? =
  runCatching { dataSource.messageDigest }
    .onFailure { AppLog.logger.error("failed to get md5 provider", it) }
    .getOrNull()
