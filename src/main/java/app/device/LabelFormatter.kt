/*
 * Builds a display label. Kind 0 merges the query with the label, and any other kind takes the
 * last dot-separated segment of the path.
 */
package app.device

class LabelFormatter(private val source: LabelSource, private val kind: Int) : () -> String {
    private fun compute(): String {
        return when (kind) {
            // With query "ab", label "xab" is returned as is, while label "cd" becomes "ab cd".
            0 -> if (source.query().isEmpty()) source.label()
                else if (source.label().contains(source.query()))
                    source.label()
                else
                    "${source.query()} ${source.label()}"

            else -> source.path()
                .split('.').last()
        }
    }

    override fun invoke(): String = compute()
}
