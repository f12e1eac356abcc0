/*
 * Suspending extension that passes this MochaIME service to h0_2.l and returns when it returns.
 */
package app.ime.bridge

import androidx.work.h0_2
import com.qualeren.keyboard.framework.MochaIME

public suspend fun MochaIME.imeWaitCoroutine() {
    h0_2.l(this)
}
