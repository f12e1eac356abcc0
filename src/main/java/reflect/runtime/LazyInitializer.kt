package reflect.runtime

/** Lazy initializers of a [PropertyReference]: kind 0 creates its getter, any other kind calls virtualInvoker. */
class LazyInitializer(private val owner: PropertyReference, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Each call with kind 0 builds a new GetterCaller for the owner.
        0 -> GetterCaller(owner)
        else -> owner.virtualInvoker()
    }
}
