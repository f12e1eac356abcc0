package app.ime.bridge

import com.qualeren.keyboard.framework.MochaIME

/**
 * One of the input method service's own text callbacks: [kind] 0 is its updateClipboardToolbar,
 * any other kind its onKeyPressed. It equals the reference that MochaIME registers for the same
 * function, so passing it to removeTextTypeCallback removes that registration.
 */
class ItemHolder(ime: MochaIME, kind: Int) : (CharSequence) -> Unit {
    private val target: (CharSequence) -> Unit =
        if (kind == 0) ime::updateClipboardToolbar else ime::onKeyPressed

    override fun invoke(text: CharSequence) = target(text)

    override fun equals(other: Any?): Boolean =
        other === this || other == target || (other is ItemHolder && other.target == target)

    override fun hashCode(): Int = target.hashCode()
}
