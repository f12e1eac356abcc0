package reflect.runtime

/** Lazy initializers of a [ModuleOwner]: kind 0 creates its [ScopeFactory], any other kind reads its moduleData. */
class DeferredInitializer(private val owner: ModuleOwner, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Each call with kind 0 builds a new ScopeFactory for the owner.
        0 -> ScopeFactory(owner)
        else -> owner.moduleData
    }
}
