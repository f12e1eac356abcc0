/*
 * Checks SettingsPresenter with hand-made collaborators. Screen records view calls by name and
 * keeps the presenter and items it is given, and Lists exposes LiveData fields that the test sets
 * itself. The presenter gets suppliers of that screen and model, a real EmojiCache, an
 * AnalyticsEventSink built with an empty list, and a bare ToolbarItem as its button. The test
 * follows setButton, onAttach, a status value and onDetach in that order, and checks the button's
 * visibility, back flag and secondary action after each step.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.MutableLiveData;
import app.ime.bridge.ToolbarItem;
import app.keyboard.session.AnalyticsEventSink;
import app.links.ToastNotifier;
import emoji.EmojiCache;
import emoji.EmojiCacheFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsPresenterTest {
    static final class Screen implements SettingsContract.View {
        SettingsContract.Presenter presenter;
        /**
         * Only initialize, show, hide and refresh are recorded, in call order; setPresenter and
         * showItems store their argument instead.
         */
        final List<String> calls = new ArrayList<>();
        List<? extends SettingItemData> items;

        @Override public SettingsContract.Presenter getPresenter() { return presenter; }
        @Override public void setPresenter(SettingsContract.Presenter value) { presenter = value; }
        @Override public void initialize() { calls.add("initialize"); }
        @Override public void showItems(List<? extends SettingItemData> value) { items = value; }
        @Override public void show() { calls.add("show"); }
        @Override public void hide() { calls.add("hide"); }
        @Override public void refresh() { calls.add("refresh"); }
    }

    static final class Lists implements SettingsContract.Model {
        final MutableLiveData<Function0<Unit>> status = new MutableLiveData<>();
        final MutableLiveData<Unit> error = new MutableLiveData<>();
        final MutableLiveData<Unit> progress = new MutableLiveData<>();
        final MutableLiveData<String> running = new MutableLiveData<>();
        /**
         * The presenter must hand this exact list to showItems, since the test compares the two
         * with assertSame.
         */
        final List<SettingItemData> items = Collections.emptyList();

        @Override public MutableLiveData<Function0<Unit>> getStatus() { return status; }
        @Override public MutableLiveData<Unit> getError() { return error; }
        @Override public MutableLiveData<Unit> getProgress() { return progress; }
        @Override public MutableLiveData<String> getRunning() { return running; }
        @Override public List<SettingItemData> getItems() { return items; }
    }

    /** A sub-screen's back action turns the settings button into a back button until the screen closes. */
    @Test
    public void openingShowsTheItemsAndASubScreenMakesTheButtonGoBack() {
        Context context = RuntimeEnvironment.getApplication();
        // A Handler on the main looper for the collaborators that take one.
        Handler main = new Handler(Looper.getMainLooper());
        Screen screen = new Screen();
        Lists model = new Lists();
        SettingsPresenter presenter = new SettingsPresenter(() -> screen,
                new EmojiCache(new ToastNotifier(context, main), new EmojiCacheFactory(context)),
                new AnalyticsEventSink(Collections.emptyList(), main), () -> model);
        ToolbarItem button = new ToolbarItem() {
            @Override public void performAction() { }
        };
        // The button is set before onAttach, so attaching can already make it visible.
        presenter.setButton(button);

        presenter.onAttach();
        assertSame(presenter, screen.presenter);
        assertSame(model.items, screen.items);
        assertEquals(List.of("initialize", "show"), screen.calls);
        assertTrue(button.visible);

        Function0<Unit> back = () -> Unit.INSTANCE;
        // setValue on the main thread delivers the new value to active observers synchronously, so
        // the button is already updated when the next assertion runs.
        model.status.setValue(back);
        assertTrue(button.backButtonVisible);
        assertSame(back, button.secondaryAction);

        // Detaching hides the screen last and clears each button field that the status set, so no
        // back action is left on the button.
        presenter.onDetach();
        assertEquals("hide", screen.calls.get(screen.calls.size() - 1));
        assertFalse(button.visible);
        assertFalse(button.backButtonVisible);
        assertNull(button.secondaryAction);
    }
}
