package speech

/**
 * The constructor argument is ignored, and every instance does nothing when invoked.
 */
class UnitLambda(i: Int) : () -> Unit {
    override fun invoke() {}

    companion object {
        val emptyAction = UnitLambda(0)
        val emptyMicButtonClick = UnitLambda(1)

        /** The click that the mic strip gets back when a session stops. */
        @JvmField
        val INSTANCE = emptyMicButtonClick
    }
}
