/*
 * Feeds a SpeechRecognizer's callbacks, raised through Robolectric's shadow, into
 * SpeechRecognitionListener and collects its speechFlow on the main scope. It checks that ready,
 * partial result, final result and error arrive as the matching events, in that order.
 */
package speech;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeechRecognitionListenerTest {
    @Test
    public void recognisedSpeechBecomesSpeechEvents() {
        SpeechRecognitionListener listener = new SpeechRecognitionListener();
        List<Object> events = new ArrayList<>();
        CoroutineScope collector = CoroutineScopeKt.MainScope();
        // The Java lambda is onEach's suspending action: it records the event and returns Unit
        // without suspending, so the continuation goes unused.
        FlowKt.launchIn(FlowKt.onEach(listener.speechFlow, (Function2) (event, continuation) -> {
            events.add(event);
            return Unit.INSTANCE;
        }), collector);
        // MainScope dispatches on the main looper, so the collection starts only at this idle,
        // before any callback fires.
        shadowOf(Looper.getMainLooper()).idle();

        SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(RuntimeEnvironment.getApplication());
        recognizer.setRecognitionListener(listener);
        recognizer.startListening(new Intent("android.speech.action.RECOGNIZE_SPEECH"));
        shadowOf(recognizer).triggerOnReadyForSpeech(new Bundle());
        // Each trigger is followed by an idle so its event is collected before the next callback
        // is raised.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(recognizer).triggerOnPartialResults(results("hello"));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(recognizer).triggerOnResults(results("hello world"));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        shadowOf(Looper.getMainLooper()).idle();

        // New event objects are compared with the collected ones, so the events must be equal by
        // content and not by identity.
        assertEquals(List.of(ReadyForSpeechEvent.instance, new PartialResultEvent("hello"),
                new FinalResultEvent("hello world"), new SpeechErrorEvent(SpeechRecognizer.ERROR_NO_MATCH)), events);
        CoroutineScopeKt.cancel(collector, null);
    }

    /**
     * Builds the Bundle a recognizer hands to its result callbacks, with one candidate under
     * RESULTS_RECOGNITION.
     */
    private static Bundle results(String text) {
        Bundle bundle = new Bundle();
        ArrayList<String> list = new ArrayList<>();
        list.add(text);
        bundle.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, list);
        return bundle;
    }
}
