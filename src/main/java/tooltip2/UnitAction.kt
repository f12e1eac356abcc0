/*
 * A shared no-op () -> Unit, used as the default dismissAction.
 */
package tooltip2

object UnitAction: () -> Unit {
    override fun invoke() {
        //No-op
    }
}
