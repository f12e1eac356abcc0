/*
 * Connects the settings view and model while the screen is attached. onAttach logs a screen-shown
 * event, shows the toolbar button, gets a view and a model from the providers, gives the view the
 * model's items and registers four forever-observers on the model's LiveData. onDetach reverses
 * these steps and drops both references. The button is lateinit, so it must be assigned before
 * either method runs.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import app.analytics2.Analytics
import app.analytics2.AnalyticsScreen
import app.ime.bridge.ToolbarItem
import emoji.EmojiCache
import app.analytics2.EventUtils
import app.keyboard.session.AnalyticsEventSink
import javax.inject.Provider

class SettingsPresenter (
    private val viewProvider: Provider<Any>,
    @JvmField val simpleErrorPresenter: EmojiCache,
    private val analytics: Analytics,
    private val modelProvider: Provider<Any>,
) : SettingsContract.Presenter {

    override lateinit var button: ToolbarItem

    /**
     * Undoes onAttach: hides the view, detaches the four observers, resets the button and
     * drops both references.
     */
    override fun onDetach() {
        view?.hide()

        button.setVisible(false)

        // Removes all
        model?.running?.removeObserver(dObserver)
        // Registrations made with observeForever are not bound to a lifecycle, so these removals
        // are what stop the model from calling this presenter after detach.
        model?.status?.removeObserver(aObserver)
        model?.error?.removeObserver(bObserver)
        model?.progress?.removeObserver(cObserver)
        button.secondaryAction = null
        button.backButtonVisible = false
        button.notifyChanged()


        model = null
        view = null
    }

    override fun getAnalyticsScreen(): AnalyticsScreen = AnalyticsScreen.SETTINGS

    override fun onAttach() {
        (analytics as AnalyticsEventSink).logEvent(EventUtils.buildScreenShownEvent(getAnalyticsScreen(), null), false)

        button.setVisible(true)
        // The providers are read on each attach, so each attach may get a new view and a new
        // model.
        model = (modelProvider.get() as SettingsContract.Model)

        val view = (viewProvider.get() as SettingsContract.View).apply {
            presenter = this@SettingsPresenter
            initialize()
        }

        this.view = view

        model?.items?.let { view.showItems(it) }
        view.show()

        // The same observer instances are passed to i() in onDetach, so they must stay fixed
        // fields.
        model?.running?.observeForever(dObserver)
        model?.status?.observeForever(aObserver)
        model?.error?.observeForever(bObserver)
        model?.progress?.observeForever(cObserver)
    }

    @JvmField var view : SettingsContract.View? = null

    @JvmField var model : SettingsContract.Model? = null

    /**
     * Each observer is given a code that marks the LiveData it serves: 0 progress, 1 error, 2
     * status, 3 running.
     */
    private val cObserver : SettingsPresenterObserver = SettingsPresenterObserver(this, 0)
    private val bObserver : SettingsPresenterObserver = SettingsPresenterObserver(this, 1)
    private val aObserver : SettingsPresenterObserver = SettingsPresenterObserver(this, 2)
    private val dObserver : SettingsPresenterObserver = SettingsPresenterObserver(this, 3)
}
