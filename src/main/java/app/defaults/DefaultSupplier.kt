/*
 * Supplies a fixed default when invoked: kind 0 gives null, and any other kind gives
 * EmptyViewHolder.
 */
package app.defaults

class DefaultSupplier(private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> null
        else -> EmptyViewHolder
    }

    companion object {
        @JvmField
        val none = DefaultSupplier(0)

        @JvmField
        val emptyHolder = DefaultSupplier(1)
    }
}
