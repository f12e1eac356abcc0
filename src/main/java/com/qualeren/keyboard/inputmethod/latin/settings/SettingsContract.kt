package com.qualeren.keyboard.inputmethod.latin.settings

import androidx.lifecycle.MutableLiveData
import app.ime.bridge.AdvertHost
import app.ime.bridge.ToolbarItem

/**
 * Splits settings into a passive View, a Model exposing observable state and items, and a
 * Presenter wiring them.
 */
interface SettingsContract {
    interface View {
        fun initialize()
        fun showItems(items: List<*>)
        fun show()
        fun hide()
        /**
         * The view receives its presenter here before initialize() is called.
         */
        fun setPresenter(presenter: Presenter)
    }

    interface Model {
        val status: MutableLiveData
        val error: MutableLiveData
        val progress: MutableLiveData
        val running: MutableLiveData

        val items: List<*>
    }

    interface Presenter : AdvertHost {
        var button : ToolbarItem
    }
}
