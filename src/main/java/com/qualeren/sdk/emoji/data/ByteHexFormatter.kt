package com.qualeren.sdk.emoji.data

/**
 * Formats a byte as two lowercase hex digits.
 */
internal object ByteHexFormatter : (Byte) -> String {
  /**
   * Negative bytes print unsigned: -1 gives "ff", 10 gives "0a".
   */
  override fun invoke(byte: Byte): String = "%02x".format(byte)
}
