/*
 * Wraps one of three callbacks as a one-argument function. Id 0 reports a Throwable through
 * Logger, ids 1 and 2 pass a VibeItem to the SuggestionsModel receiver, and other ids select a
 * section on the receiver. The owner class, name and signature passed to FunctionReferenceImpl
 * only describe the target; invoke chooses the actual call by callbackId.
 */
package app.vibes

import app.di.SuggestionsModel
import app.links.Logger as ErrorReporter
import app.links.Logger
import app.pack.BaseItem
import app.search.SearchPanelPresenter as VibesSectionsModel
import com.qualeren.keyboard.framework.vibes.internal.sectionView.VibesSectionView
import kotlin.jvm.internal.FunctionReferenceImpl

class VibesFunctionReference(
    receiver: Any?,
    private val callbackId: Int
) : FunctionReferenceImpl(
    1,
    receiver,
    if (callbackId in 1..3) SuggestionsModel::class.java else ErrorReporter::class.java,
    when (callbackId) {
        1, 2 -> "onVibePressed"
        3 -> "onSectionSelected"
        else -> "e"
    },
    when (callbackId) {
        1, 2 -> "onVibePressed(Ljava/lang/Object;)V"
        3 -> "onSectionSelected(Lcom/qualeren/keyboard/framework/vibes/internal/sectionView/VibesSectionView;)V"
        else -> "e(Ljava/lang/Throwable;)V"
    },
    0
), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (callbackId) {
            0 -> Logger.reportThrowable(p1 as Throwable)
            1, 2 -> (receiver as SuggestionsModel).onItemSelected(p1 as VibeItem)
            else -> {
                val section = p1 as BaseItem
                with(receiver as VibesSectionsModel) {
                    // indexOf gives -1 when the section is absent, and the index is null when
                    // sections is null.
                    selectSection(section, sections?.indexOf(section), true)
                }
            }
        }
        return Unit
    }
}
