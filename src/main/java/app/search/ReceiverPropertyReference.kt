/*
 * Reads the search field from a receiver cast to VibesScreenBinding.
 */
package app.search

import app.ui.binding2.VibesScreenBinding

private class ReceiverPropertyReference(private val receiver: Any?) {
    fun get() = (receiver as VibesScreenBinding).search
}
