package imeholder

import com.qualeren.keyboard.framework.MochaIME

/** The running input method service, set in MochaIME.onCreate and cleared in onDestroy. */
object ImeHolder {
    @JvmStatic
    var ime: MochaIME? = null

    @JvmStatic
    var instance: MochaIME?
        get() = ime
        set(value) {
            ime = value
        }
}
