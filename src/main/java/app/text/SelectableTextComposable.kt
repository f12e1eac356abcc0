/*
 * Stores the arguments of a SelectableTexts.SelectableText call and replays them with the supplied
 * composer, passing the click and long-click callbacks through untouched.
 */
package app.text

import runtime.ChangedFlags
import app.state.Composer

import textselection.SelectableTexts

import ui.layout.Modifier

import uitext.AnnotatedString
import uitext.FontFamily

class SelectableTextComposable(
    private val annotatedText: AnnotatedString,
    private val style: Modifier,
    private val fontFamilyResolver: FontFamily.Resolver,
    private val selectable: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val onClick: (Any?) -> kotlin.Unit,
    private val onLongClick: (Any?) -> kotlin.Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The flags parameter is ignored. changedFlags has bit 0 set before ChangedFlags.update, so 2
     * becomes 3.
     */
    override fun invoke(composer: Composer, flags: Int) {
        SelectableTexts.SelectableText(
            annotatedText,
            style,
            fontFamilyResolver,
            selectable,
            maxLines,
            minLines,
            onClick,
            onLongClick,
            composer,
            ChangedFlags.update(changedFlags or 1),
            defaultFlags,
        )
    }
}
