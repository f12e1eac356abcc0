package reflect.runtime

/** Per-class caches of reflection objects. */
object ClassCache {
    val primitiveCache = ClassCacheEntry(ClassKind.PRIMITIVE)
    val wrapperCache = ClassCacheEntry(ClassKind.WRAPPER)

    init {
        createCache(ClassKind.BASE)
        createCache(ClassKind.NULLABLE_BASE)
        createCache(ClassKind.GENERIC)
    }

    fun kotlinClassOf(jClass: Class<*>): KClassImpl<*> {
        val cache = primitiveCache
        val values = cache.values
        // A cached value is returned without calling compute.
        var value = values[jClass]
        if (value == null) {
            // When threads race, compute may run more than once for a class. Only the first stored
            // result is kept.
            value = cache.compute(jClass)
            // Another thread may have stored a value first; that one wins.
            val existing = values.putIfAbsent(jClass, value)
            if (existing != null) {
                value = existing
            }
        }
        return value as KClassImpl<*>
    }
}
