package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;

import com.qualeren.keyboard.inputmethod.latin.common.Constants;
import com.qualeren.keyboard.inputmethod.latin.settings.Settings;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues;

/**
 * Plays the key click and gives the vibration of a key press, as the settings ask.
 */
public final class AudioAndHapticFeedbackManager {
    public static final AudioAndHapticFeedbackManager instance = new AudioAndHapticFeedbackManager();

    private AudioManager audioManager;
    private Vibrator vibrator;

    private AudioAndHapticFeedbackManager() {
    }

    /** Called by the service when it is created. */
    public static void init(final Context context) {
        instance.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        instance.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /** The settings in force now. */
    public SettingsValues getSettingsValues() {
        return Settings.instance.getCurrent();
    }

    /** The vibrator, or null when the device has none. */
    public Vibrator getVibrator() {
        return vibrator != null && vibrator.hasVibrator() ? vibrator : null;
    }

    /** Plays the click of the key, when key sounds are on. */
    public void performAudioFeedback(final int code) {
        final SettingsValues values = getSettingsValues();
        if (audioManager == null || values == null || !values.mSoundOn) return;
        final int sound;
        switch (code) {
            case Constants.CODE_DELETE:
                sound = AudioManager.FX_KEYPRESS_DELETE;
                break;
            case Constants.CODE_ENTER:
                sound = AudioManager.FX_KEYPRESS_RETURN;
                break;
            case Constants.CODE_SPACE:
                sound = AudioManager.FX_KEYPRESS_SPACEBAR;
                break;
            default:
                sound = AudioManager.FX_KEYPRESS_STANDARD;
                break;
        }
        audioManager.playSoundEffect(sound, values.keypressSoundVolume);
    }
}
