/*
 * Writes its argument into a MutableState according to kind: 0 stores it cast to a List, and any
 * other kind stores a new Configuration copied from it.
 */
package app.text

import android.content.res.Configuration

import androidx.compose.ui.platform.LocalConfiguration

import androidx.compose.runtime.MutableState

class StateSetterLambda(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> kotlin.Unit {
    override fun invoke(it: Any?): kotlin.Unit {
        when (kind) {
            // An argument of the wrong type for the kind throws ClassCastException before state
            // changes.
            0 -> state.value = it as List<*>
            else -> {
                // The copy keeps later changes to the caller's Configuration out of the stored
                // value.
                val copy = Configuration(it as Configuration)
                val local = LocalConfiguration
                state.value = copy
            }
        }
    }
}
