/*
 * Reacts to LiveData changes for a SettingsPresenter, with kind choosing what a change means. Kind
 * 0 refreshes the view, kind 1 reloads the model's items into the view and refreshes it, kind 2
 * sets the toolbar button's back action, and any other kind reports an error message. The
 * presenter's view, model and button are read when the change arrives, so a presenter with no view
 * skips the view updates.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import app.ime.bridge.ToolbarItem;

import java.util.List;

public final class SettingsPresenterObserver implements Observer {
    public final int kind;
    public final SettingsPresenter presenter;

    public SettingsPresenterObserver(SettingsPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object obj) {
        SettingsPresenter presenter = this.presenter;
        switch (kind) {
            case 0: {
                SettingsContract.View view = presenter.view;
                if (view != null) {
                    view.refresh();
                }
                return;
            }
            case 1: {
                SettingsContract.View view = presenter.view;
                if (view != null) {
                    SettingsContract.Model model = presenter.model;
                    if (model != null) {
                        // If there is no model or no item list, showItems is skipped, but the view
                        // is still refreshed.
                        List items = model.getItems();
                        if (items != null) {
                            view.showItems(items);
                        }
                    }
                    view.refresh();
                }
                return;
            }
            case 2: {
                // The value must be a Function0 or null, or the cast fails.
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) obj;
                ToolbarItem button = presenter.button;
                button.secondaryAction = action;
                // The button shows its back icon (and a tap runs the action) only while a back
                // action exists; null is the main list.
                button.backButtonVisible = action != null;
                // notifyChanged is called after both fields are set, so anything it informs sees
                // the action and its visibility together.
                button.notifyChanged();
                return;
            }
            default: {
                String message = (String) obj;
                // A null message does nothing. A non-null message is wrapped in a Throwable for
                // the error presenter, and then the model's running LiveData is set to null.
                // setValue is allowed here because LiveData observers run on the main thread.
                if (message != null) {
                    presenter.simpleErrorPresenter.showErrorMessage(new Throwable(message));
                    SettingsContract.Model model = presenter.model;
                    MutableLiveData running = model != null ? model.getRunning() : null;
                    if (running != null) {
                        running.setValue(null);
                    }
                }
                return;
            }
        }
    }
}
