package com.calsara.keyboard;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.inputmethod.keyboard.Key;
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView;
import com.qualeren.sdk.SdkTestStart;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** The keyboard service as the system starts it and shows it over a text field. */
public final class ImeTestStart {

    private ImeTestStart() {
    }

    /** The manifest's keyboard service, created as the system creates it, on the started SDK. */
    public static CalsaraIME create() throws Exception {
        SdkTestStart.start();
        return Robolectric.buildService(CalsaraIME.class).create().get();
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
