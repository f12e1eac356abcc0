package app.vibes2

/** The click callback a GIF ad cell has before the panel sets its own: a tap does nothing more. */
object DefaultAdClickHandler : () -> Unit {
    override fun invoke() = Unit
}
