package activation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.EntryActivity;
import com.calsara.keyboard.ImeTestStart;
import com.qualeren.sdk.SdkTestStart;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.AndroidHost;
import stubs.server.EventsServer;

/** The app's own analytics events, from the app's start: its Datadog tracker sends them to the logs intake. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalsaraApplication.class)
public class AppEventsTest {

    @BeforeClass
    public static void servers() throws Exception {
        SdkTestStart.pointAtServers();
    }

    /** The messages of the logs that the intake received after the first ones, once one is the given (at most 10 s). */
    private static List<String> awaitLog(int before, String message) throws InterruptedException {
        List<String> received = new ArrayList<>();
        for (int i = 0; i < 500 && !received.contains(message); i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            received.clear();
            List<EventsServer.TrackedBatch> batches = SdkTestStart.servers().datadog().batches();
            for (EventsServer.TrackedBatch batch : batches.subList(before, batches.size())) {
                received.add(batch.fields.get("message"));
            }
        }
        return received;
    }

    @Test
    public void activationScreenAndTypingEventsReachTheLogsIntake() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AndroidHost.networkUp(app);
        AndroidHost.runWork(app);
        int before = SdkTestStart.servers().datadog().batches().size();

        // The launcher opens the app, which routes to the activation screen.
        Robolectric.buildActivity(EntryActivity.class).setup();
        AndroidHost.settle(app, Duration.ofSeconds(3));
        Intent next = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class), next).setup();
        // The splash shows for two seconds, then the benefit slides.
        awaitLog(before, "ui_screen_shown");

        // The user types a word with the keyboard.
        CalsaraIME ime = Robolectric.buildService(CalsaraIME.class).create().get();
        EditText field = new EditText(ime);
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        EditorInfo info = new EditorInfo();
        View input = ImeTestStart.bind(ime, field.onCreateInputConnection(info), info);
        for (char letter : "hello ".toCharArray()) ImeTestStart.tap(input, letter);
        ime.onFinishInputView(true);
        ime.onWindowHidden();
        List<String> received = awaitLog(before, "keyboard_session");

        assertTrue(received.toString(), received.contains("ui_screen_shown") && received.contains("keyboard_session"));
    }
}
