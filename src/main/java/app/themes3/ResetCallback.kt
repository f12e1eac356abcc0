/*
 * Shows error feedback and ignores the error itself. Kind 0 treats the target as a ThemesPresenter
 * and skips a null themeScreen; any other kind uses a ThemesView.
 */
package app.themes3

class ResetCallback(
    private val target: Any,
    private val kind: Int
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        when (kind) {
            0 -> {
                (target as ThemesPresenter).themeScreen?.showErrorFeedback()
            }

            else -> {
                (target as ThemesView).showErrorFeedback()
            }
        }
    }
}
