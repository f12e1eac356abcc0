/*
 * Acts as a one-argument function reference bound to a receiver, with callbackType choosing which
 * receiver method runs. The constructor hands FunctionReferenceImpl the owner class, name and JVM
 * signature that this reference reports. invoke casts the receiver and argument to match the
 * chosen type.
 */
package emoji.vibes

import kotlin.jvm.internal.FunctionReferenceImpl
import app.search.SearchPanelPresenter
import app.pack.BaseItem
import app.di.SuggestionsModel

/**
 * Types 1 and 2 report SuggestionsModel as owner; every other type reports SearchPanelPresenter.
 */
internal class ViewCallbackReference(receiver: Any?, private val callbackType: Int) : FunctionReferenceImpl(
    1,
    receiver,
    if (callbackType in 1..2) SuggestionsModel::class.java else SearchPanelPresenter::class.java,
    when (callbackType) {
        1, 2 -> "onItemSelected"
        3 -> "onSectionSelected"
        else -> "onError"
    },
    when (callbackType) {
        1, 2 -> "onItemSelected(Ljava/lang/Object;)V"
        3 -> "onSectionSelected(Lcom/qualeren/keyboard/framework/vibes/internal/sectionView/VibesSectionView;)V"
        else -> "onError(Ljava/lang/Throwable;)V"
    },
    0
), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        when (callbackType) {
            0 -> (this.receiver as SearchPanelPresenter).onError(p0 as Throwable)
            1, 2 -> (this.receiver as SuggestionsModel).onItemSelected(p0 as EmojiItemState)
            else -> with(this.receiver as SearchPanelPresenter) {
                // The index is null when sections is null, and -1 when the item is not in the
                // list.
                selectSection(p0 as BaseItem, sections?.indexOf(p0 as Any?), true)
            }
        }
        // Every branch calls for its effect only, so Unit is returned.
        return Unit
    }
}
