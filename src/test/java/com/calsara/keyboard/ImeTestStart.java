package com.calsara.keyboard;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.inputmethod.keyboard.Key;
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;
import com.qualeren.sdk.SdkTestStart;

import app.ime.bridge.ScreenNavigator;
import app.ime.bridge.ToolbarItem;
import app.vibes.MediaItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

import start.AndroidHost;

/** The keyboard service as the system starts it and shows it over a text field. */
public final class ImeTestStart {

    private ImeTestStart() {
    }

    /** The manifest's keyboard service, created as the system creates it, on the started SDK. */
    public static CalsaraIME create() throws Exception {
        SdkTestStart.start();
        return Robolectric.buildService(CalsaraIME.class).create().get();
    }

    /**
     * The manifest's keyboard service in the started app (CalsaraApplication): the network up and the
     * app's work run (the SDK's sync fills mocha.db) first, then the service created as the system creates it.
     */
    public static CalsaraIME fromApp() throws Exception {
        startApp();
        return Robolectric.buildService(CalsaraIME.class).create().get();
    }

    /** The started app (CalsaraApplication) online, with its work run: the SDK's sync fills mocha.db. */
    public static void startApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AndroidHost.networkUp(app);
        AndroidHost.runWork(app);
        AndroidHost.settle(app, Duration.ofSeconds(20));
    }

    /** Taps the toolbar's first button whose item is the one, as a user does, and returns the screen on top once it settled. */
    public static Object openFromToolbar(CalsaraIME ime, View input, Predicate<ToolbarItem> which) throws InterruptedException {
        ToolbarView toolbar = input.findViewById(R.id.toolbar);
        int button = 0;
        while (!which.test(toolbar.getButtons().get(button))) button++;
        int hidden = toolbar.getHiddenButtons().indexOf(toolbar.getButtons().get(button));
        if (hidden >= 0) {
            // a button that did not fit the row: the More button opens the grid (unless open), the button's tile runs it
            RecyclerView grid = input.getRootView().findViewById(R.id.buttons);
            if (grid == null) {
                toolbar.getExpandButtonView().performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a shown window's next frame lays it out
                idle();
                grid = input.getRootView().findViewById(R.id.buttons);
            }
            if (grid.getChildCount() == 0) layout(input.getRootView()); // a window that was not shown
            grid.findViewHolderForAdapterPosition(hidden).itemView.performClick();
        } else {
            toolbar.shownViews.get(button).performClick();
        }
        idle();
        return ((ScreenNavigator) ime.getNavigator()).peekScreen();
    }

    /**
     * Forgets FileProvider's roots, which it keeps per authority in a static cache from the first share in
     * the JVM (Robolectric gives each test a new data directory); a test that shares a file calls it first.
     */
    public static void clearFileProviderRoots() throws ReflectiveOperationException {
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * What the app's other threads throw while a test runs (on a device each ends the keyboard's
     * process), recorded in thrown; the host's handler comes back after the test.
     */
    public static final class Uncaught extends ExternalResource {
        public final List<Throwable> thrown = new CopyOnWriteArrayList<>();
        private Thread.UncaughtExceptionHandler before;

        @Override
        protected void before() {
            before = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        }

        @Override
        protected void after() {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** Starts the keyboard on the field's connection and shows its window; returns the laid-out input view. */
    public static View bind(CalsaraIME ime, InputConnection connection, EditorInfo info) throws InterruptedException {
        ime.setReplacedInputConnection(connection);
        ime.setReplacedEditorInfo(info);
        View input = ime.onCreateInputView();
        ime.setInputView(input);
        ime.onStartInputView(info, false);
        ime.onWindowShown();
        layout(input);
        idle();
        return input;
    }

    /**
     * Starts the keyboard on a new field of the app packageName that takes content of the mime types, as bind does;
     * the content that the keyboard commits to the field is added to committed.
     */
    public static View bindTakingContent(CalsaraIME ime, List<InputContentInfo> committed, String packageName, String... mimeTypes)
            throws InterruptedException {
        EditText field = new EditText(ime);
        EditorInfo info = new EditorInfo();
        InputConnection connection = new InputConnectionWrapper(field.onCreateInputConnection(info), true) {
            @Override
            public boolean commitContent(InputContentInfo content, int flags, Bundle opts) {
                committed.add(content);
                return true;
            }
        };
        info.contentMimeTypes = mimeTypes;
        info.packageName = packageName;
        return bind(ime, connection, info);
    }

    /** Lays the view out 1080 px wide, as tall as it wants (up to 1920 px). */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /**
     * Runs the main thread's posted work, giving the background threads short real-time waits to post
     * theirs, until the main thread had nothing to run for half a second (at most 5 s).
     */
    public static void idle() throws InterruptedException {
        for (int i = 0, quiet = 0; i < 100 && quiet < 10; i++) {
            Thread.sleep(50);
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            ShadowLooper.idleMainLooper();
        }
    }

    /** Moves the input view into a shown activity window (so that its posted work and popups run), then idles. */
    public static void show(View input) throws InterruptedException {
        if (input.getParent() != null) ((ViewGroup) input.getParent()).removeView(input);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(input);
        idle();
    }

    /** Taps the key of the input view's keyboard that types the code (or its capital), through its touch handling. */
    public static void tap(View input, int code) {
        MainKeyboardView keyboard = input.findViewById(R.id.keyboard_view);
        Key key = keyboard.getKeyboard().getKey(code);
        if (key == null) key = keyboard.getKeyboard().getKey(Character.toUpperCase(code));
        float x = key.x + key.width / 2f;
        float y = key.y + key.height / 2f;
        long now = SystemClock.uptimeMillis();
        keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The first shown text view of the text in the tree under the view (depth first), or null. */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The ids of the GIFs or stickers whose cells the list laid out with a size, in the order of its cells. */
    public static List<String> laidOutVibes(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i);
            int position = list.getChildViewHolder(cell).getBindingAdapterPosition();
            Object item = position < 0 || !(list.getAdapter() instanceof ListAdapter) ? null
                    : ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList().get(position);
            if (item instanceof MediaItem && cell.getWidth() > 0 && cell.getHeight() > 0) ids.add(((MediaItem) item).getVibe().getId());
        }
        return ids;
    }

    /** The first view of the type in the tree under the view (depth first), or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
