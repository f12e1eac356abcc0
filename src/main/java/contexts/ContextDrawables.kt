package contexts

/** The drawables of a context (ContextCompat.getDrawable). */
typealias ContextDrawables = androidx.core.content.ContextCompat
