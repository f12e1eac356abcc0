package emoji.vibes

/**
 * Error consumer of the presenter's section loads: the error is reported and the navigator
 * cleared, as for a failed load of the sections themselves. Every kind behaves the same.
 */
class ItemHolder(private val host: VibePickerPresenter, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        host.onError(error as Throwable)
    }
}
