package com.qualeren.keyboard.inputmethod.keyboard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.qualeren.keyboard.inputmethod.latin.LatinIME;
import com.qualeren.keyboard.inputmethod.latin.common.Constants;
import com.qualeren.keyboard.inputmethod.latin.settings.Settings;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues;

/**
 * Makes a view (the backspace of a keyboard screen) act as the delete key: a touch deletes once,
 * and holding it deletes again and again until the finger is lifted.
 */
public final class DeleteKeyOnTouchListener implements View.OnTouchListener {
    private static final long REPEAT_INTERVAL_MILLIS = 50;
    private static final long DEFAULT_REPEAT_DELAY_MILLIS = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private LatinIME ime;

    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            delete(true);
            handler.postDelayed(this, REPEAT_INTERVAL_MILLIS);
        }
    };

    public DeleteKeyOnTouchListener(final Context context) {
    }

    /** The keyboard service the deletes go to. */
    public void setIME(final LatinIME ime) {
        this.ime = ime;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        if (ime == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setPressed(true);
                ime.onPressKey(Constants.CODE_DELETE, 0, true);
                delete(false);
                handler.postDelayed(repeat, repeatDelay());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeat);
                view.setPressed(false);
                ime.onReleaseKey(Constants.CODE_DELETE, false);
                return true;
            default:
                return true;
        }
    }

    private void delete(final boolean isRepeat) {
        ime.onCodeInput(Constants.CODE_DELETE, Constants.NOT_A_COORDINATE, Constants.NOT_A_COORDINATE, isRepeat);
    }

    /** Holding starts repeating after the long-press time of the settings. */
    private static long repeatDelay() {
        final SettingsValues values = Settings.instance.getCurrent();
        return values == null ? DEFAULT_REPEAT_DELAY_MILLIS : values.keyLongpressTimeout;
    }
}
