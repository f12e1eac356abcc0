package com.calsara.keyboard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ime.bridge.SuggestionsState;
import app.ime.bridge.ToolbarItem;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;
import com.qualeren.keyboard.inputmethod.keyboard.Key;
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The keyboard as the system shows it over an app (the host's part): the app's text field at the top of a
 * shown 1080 x 1920 window, the keyboard's input view at the height that it gave its window (the keys at the
 * bottom), the field's connection as the system's, and the field's selection changes reported to the keyboard.
 * Test classes that use it run on a 1080 x 1920 screen: {@code qualifiers = "w360dp-h640dp-xxhdpi"}.
 */
public final class KeyboardOnScreen {
    public final CalsaraIME ime;
    public final EditText field;
    public final View input;
    public final Activity window;

    /** Opens the keyboard (created as the system creates it) for a field of the input type. */
    public KeyboardOnScreen(int inputType) throws InterruptedException {
        ime = Robolectric.buildService(CalsaraIME.class).create().get();
        window = Robolectric.buildActivity(Activity.class).setup().get();
        field = new EditText(window) {
            private final int[] reported = {0, 0, -1, -1};

            /** As the system does once the field's edit is over: the keyboard hears of a new selection or composing span. */
            @Override
            protected void onSelectionChanged(int start, int end) {
                super.onSelectionChanged(start, end);
                post(() -> {
                    int[] now = {getSelectionStart(), getSelectionEnd(), BaseInputConnection.getComposingSpanStart(getText()),
                            BaseInputConnection.getComposingSpanEnd(getText())};
                    if (java.util.Arrays.equals(now, reported)) return;
                    ime.onUpdateSelection(reported[0], reported[1], now[0], now[1], now[2], now[3]);
                    System.arraycopy(now, 0, reported, 0, 4);
                });
            }
        };
        field.setInputType(inputType);
        FrameLayout screen = new FrameLayout(window);
        screen.addView(field, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        window.setContentView(screen);
        field.requestFocus();
        EditorInfo info = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(info);
        ReflectionHelpers.setField(ime, "mStartedInputConnection", connection);
        ReflectionHelpers.setField(ime, "mInputEditorInfo", info);
        input = ImeTestStart.bind(ime, connection, info);
        ((ViewGroup) input.getParent()).removeView(input);
        // as tall as the keyboard asked its window to make it, at the bottom
        screen.addView(input, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                input.getLayoutParams().height, Gravity.BOTTOM));
        ImeTestStart.idle();
    }


    /**
     * Taps the toolbar's button for the item of the type: its own view, or in the More grid; with text in the
     * field the suggestion strip stands in the buttons' place, and its switcher is touched first to show them.
     */
    public <T extends ToolbarItem> T tapToolbarButton(Class<T> type) throws InterruptedException {
        ToolbarView toolbar = input.findViewById(R.id.toolbar);
        for (int i = 0; i < 100 && toolbar.getButtons().isEmpty(); i++) ImeTestStart.idle();
        if (toolbar.getState() == SuggestionsState.INSTANCE) touch(ReflectionHelpers.getField(toolbar, "keyboardButton"));
        T item = null;
        for (ToolbarItem button : toolbar.getButtons()) {
            if (type.isInstance(button)) item = type.cast(button);
        }
        if (item == null) throw new AssertionError("no toolbar button " + type.getSimpleName() + " in " + toolbar.getButtons());
        int index = toolbar.getButtons().indexOf(item);
        if (toolbar.getHiddenButtons().contains(item)) {
            // the More button opens the grid of the buttons that did not fit (unless open); the item's tile runs it
            androidx.recyclerview.widget.RecyclerView grid = input.getRootView().findViewById(R.id.buttons);
            if (grid == null) {
                touch(toolbar.getExpandButtonView());
                grid = input.getRootView().findViewById(R.id.buttons);
            }
            touch(grid.findViewHolderForAdapterPosition(toolbar.getHiddenButtons().indexOf(item)).itemView);
            return item;
        }
        touch(toolbar.shownViews.get(index));
        return item;
    }

    /** Touches a panel's search field, which the keys then come back under to type into it: checks it shows above them. */
    public void touchSearchField(TextView search) throws InterruptedException {
        touch(search);
        Rect field = onScreen(search), keys = onScreen(input.findViewById(R.id.keyboard_view));
        if (field.height() == 0 || field.bottom > keys.top) throw new AssertionError(field + " not above the keys " + keys);
    }

    /** Touches the view's middle as a finger does, through the window. */
    public void touch(View view) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touchAt(at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /**
     * Touches the middle of the key that types the code (or its capital) where the window draws it,
     * through the window: what is drawn over the key there takes the touch (the field tells the
     * keyboard where its selection went).
     */
    public void tap(int code) throws InterruptedException {
        MainKeyboardView keys = input.findViewById(R.id.keyboard_view);
        Key key = keys.getKeyboard().getKey(code);
        if (key == null) key = keys.getKeyboard().getKey(Character.toUpperCase(code));
        int[] at = new int[2];
        keys.getLocationInWindow(at);
        touchAt(at[0] + key.x + key.width / 2f, at[1] + key.y + key.height / 2f);
    }

    /** Types the text by touching its keys where the window draws them. */
    public void type(String text) throws InterruptedException {
        for (char c : text.toCharArray()) tap(c);
    }

    private void touchAt(float x, float y) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        View root = window.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // After the finger lifts: lists click once their pressed state has shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ImeTestStart.idle();
    }

    /** Drags a finger through the window from the view's middle by dx, dy px (left, up when negative) in 300 ms, then lifts it. */
    public void swipe(View view, int dx, int dy) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = window.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 30 * step, MotionEvent.ACTION_MOVE, x + dx * step / 10f, y + dy * step / 10f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ImeTestStart.idle();
    }

    /** Where the view is in the window, or an empty rectangle when no part of it shows. */
    public static Rect onScreen(View view) {
        Rect shown = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(shown) ? shown : new Rect();
    }

    /** The first shown view under the view (depth first) that shows the text or is described by it, or null. */
    public static View labelled(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view.getContentDescription() != null && text.contentEquals(view.getContentDescription())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = labelled(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The visible texts under the view, depth first. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Writes what the window shows to target/NAME.png and returns the file. */
    public File screenshot(String name) throws Exception {
        ImeTestStart.idle();
        View root = window.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + png + " (" + root.getWidth() + " x " + root.getHeight()
                + ", keyboard " + input.getWidth() + " x " + input.getHeight() + " at y " + input.getTop() + ")");
        return png;
    }
}
