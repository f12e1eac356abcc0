/*
 * Wraps a one-argument function as a LiveData Observer that calls it on each change, with equality
 * and hash taken from the wrapped function.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackAdapter(
    private val kind : Int,
    private val function : Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
         function(t)
    }

    override fun getFunctionDelegate(): Function1<Any?, Unit> = function

    /**
     * Any observer that also exposes an equal function delegate counts as equal, whatever its
     * kind.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()
}
