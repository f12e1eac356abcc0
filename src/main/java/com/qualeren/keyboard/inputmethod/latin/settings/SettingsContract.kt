/*
 * Declares the settings screen's roles. The presenter is assigned into the view, the view shows
 * the model's items, and the model exposes LiveData for status, errors, progress and running
 * state.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import androidx.lifecycle.MutableLiveData
import app.ime.bridge.AdvertHost
import app.ime.bridge.ToolbarItem

interface SettingsContract {
    interface View {
        fun initialize()
        fun showItems(items: List<SettingItemData>)
        fun show()
        fun hide()
        fun refresh()
        var presenter: Presenter
    }

    interface Model {
        val status: MutableLiveData<(() -> Unit)?>
        val error: MutableLiveData<Unit>
        val progress: MutableLiveData<Unit>
        val running: MutableLiveData<String>

        val items: List<SettingItemData>
    }

    interface Presenter : AdvertHost {
        var button : ToolbarItem
    }
}
