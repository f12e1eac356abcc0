/*
 * Calls initApp on the application context before MochaIME's own onCreate runs.
 */
package com.calsara.keyboard

import androidx.annotation.Keep
import com.qualeren.keyboard.framework.MochaIME
import startup.initApp

@Keep
class CalsaraIME : MochaIME() {
    override fun onCreate() {
        applicationContext.initApp()
        super.onCreate()
    }
}
