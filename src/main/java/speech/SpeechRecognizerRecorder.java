/*
 * Holds what startListening needs to start recognition: the recognizer, the listener attached to
 * it before each start, and a provider whose keyboard context decides browser mode. onStop
 * destroys this same recognizer.
 */
package speech;

import android.speech.SpeechRecognizer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class SpeechRecognizerRecorder implements SpeechRecorder {
    /**
     * Called on each start, so the browser check reflects the field focused at that moment.
     */
    public final Function0 keyboardContextProvider;
    public final SpeechRecognitionListener listener;
    public final SpeechRecognizer speechRecognizer;

    public SpeechRecognizerRecorder(Function0 keyboardContextProvider, SpeechRecognizer speechRecognizer, SpeechRecognitionListener speechToTextListener) {
        Intrinsics.checkNotNullParameter(keyboardContextProvider, "keyboardContextProvider");
        Intrinsics.checkNotNullParameter(speechRecognizer, "speechRecognizer");
        Intrinsics.checkNotNullParameter(speechToTextListener, "speechToTextListener");
        this.keyboardContextProvider = keyboardContextProvider;
        this.speechRecognizer = speechRecognizer;
        this.listener = speechToTextListener;
    }

}
