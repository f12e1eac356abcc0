package app.support

/** Raw function: `(raw) $name`. */
val RawPrefixFunction: (String) -> String = { name -> "(raw) $name" }
