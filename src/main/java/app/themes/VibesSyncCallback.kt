package app.themes

class VibesSyncCallback(
    private val presenter: ThemesPresenter,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        this.presenter.onVibesSynchronized()
    }

    // Equal for the same presenter, so a new instance can unregister one registered earlier
    override fun equals(other: Any?): Boolean =
        other is VibesSyncCallback && other.presenter == presenter

    /**
     * Kind is left out to match equals, so instances differing only in kind are interchangeable.
     */
    override fun hashCode(): Int = presenter.hashCode()
}
