/*
 * Kind 0 converts a Number argument to Long, and any other kind returns Unit; UNIT_INSTANCE is a
 * shared kind-1 instance.
 */
package app.text

class ValueLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> (it as Number).toLong()
        else -> Unit
    }

    companion object {
        val UNIT_INSTANCE = ValueLambda(1)
    }
}
