/*
 * Wraps a Pack as a NamedItem, its name's first character uppercased.
 */
package app.pack

import com.qualeren.sdk.Pack

class CapitalizedPack(
  val pack: Pack
) : NamedItem(
  pack
    .name
    .replaceFirstChar { it.toString().uppercase() }
)
