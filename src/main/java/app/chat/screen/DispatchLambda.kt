package app.chat.screen

import ui.animation.AnimationItem

internal class DispatchLambda(
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Kind 0 tests for AnimationItem. Other kinds cast their argument, throwing ClassCastException
     * on mismatch, and return Unit.
     */
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> o is AnimationItem
        1 -> {
            o as MenuAction
            Unit
        }

        else -> {
            o as String
            Unit
        }
    }

    companion object {
        val IS_ITEM = DispatchLambda(0)
        val IGNORE_MENU_ACTION = DispatchLambda(1)
        val IGNORE_TEXT = DispatchLambda(2)

        /** The tooltip panel's topic menu: an option is taken and nothing more happens. */
        @Suppress("UNCHECKED_CAST")
        val CONSUME_OPTION = IGNORE_MENU_ACTION as (MenuAction) -> Unit

        /** The tooltip panel's emoji row: a text is taken and nothing more happens. */
        @Suppress("UNCHECKED_CAST")
        val VALIDATE_TEXT = IGNORE_TEXT as (String) -> Unit
    }
}
