package conversions

/**
 * The untyped results that the Java presenters hand to Kotlin (a suspend search returns Object)
 * read back as the list they are.
 */
object ListConversions {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun asList(value: Any?): List<Any> = value as List<Any>
}
