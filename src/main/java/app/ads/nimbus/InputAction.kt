package app.ads.nimbus

import z5.i_2

/** Callback that ignores the value it receives. */
class InputAction(val kind: Int) : (i_2) -> Unit {
    override fun invoke(error: i_2) {}

    companion object {
        /**
         * Both instances ignore their argument. They differ only in kind.
         */
        val NO_OP = InputAction(0)
        val OTHER = InputAction(1)
    }
}
