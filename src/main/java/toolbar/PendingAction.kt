package toolbar

/** An action the toolbar runs later, when the tooltip button of its suggestion strip is tapped. */
fun interface PendingAction {
    fun run()
}
