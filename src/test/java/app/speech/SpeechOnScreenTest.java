package app.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.widget.EditText;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import com.calsara.keyboard.KeyboardOnScreen;
import com.jalbedor.permissions.PermissionsActivity;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;
import com.qualeren.sdk.SdkTestStart;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import start.AndroidHost;

/** The keyboard's mic button in the started app's keyboard, over an app's text field in a shown window. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalsaraApplication.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class SpeechOnScreenTest {
    @Rule public final ImeTestStart.Uncaught uncaught = new ImeTestStart.Uncaught();
    private KeyboardOnScreen keyboard;

    @BeforeClass
    public static void servers() throws Exception {
        SdkTestStart.pointAtServers();
    }

    /** Taps the mic button (More, then Voice; first the strip's switcher with text in the field); returns the permission screen that it opened, or null. */
    private Intent tapMic() throws InterruptedException {
        keyboard.tapToolbarButton(SpeechToTextFeature.class);
        Application app = RuntimeEnvironment.getApplication();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (PermissionsActivity.class.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    /** The permission screen asks for the microphone and the user answers. */
    private static void answer(Intent permissionScreen, boolean allow) throws InterruptedException {
        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class, permissionScreen).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        ImeTestStart.idle();
    }

    @Test
    public void afterADenialAKeyEndsTheAskingSessionsAndTheMicListensOnceAllowed() throws Exception {
        AndroidHost.networkUp(RuntimeEnvironment.getApplication());
        keyboard = new KeyboardOnScreen(InputType.TYPE_CLASS_TEXT);
        CalsaraIME ime = keyboard.ime;
        EditText field = keyboard.field;

        answer(tapMic(), false);
        // a second tap asks again; a key pressed meanwhile ends both sessions and types
        Intent askedAgain = tapMic();
        assertEquals(Manifest.permission.RECORD_AUDIO, askedAgain.getStringExtra("com.qualeren.keyboard.PERMISSION"));
        keyboard.tap('a');
        assertEquals("a", field.getText().toString());
        assertTrue(ime.getKeyPressedCallbacks().isEmpty());

        // with "a" in the field the suggestion strip shows: the mic is reached through its switcher
        answer(tapMic(), true);
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(recognizer).getLastRecognizerIntent().getAction());
        shadowOf(recognizer).triggerOnReadyForSpeech(new Bundle());
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("hello world")));
        shadowOf(recognizer).triggerOnResults(results);
        ImeTestStart.idle();
        assertEquals("ahello world ", field.getText().toString());
        // the word typed before the phrase is over: the next key starts a new one after it, once a touch on
        // More closed the grid that the mic's tile is in
        ToolbarView toolbar = keyboard.input.findViewById(R.id.toolbar);
        keyboard.touch(toolbar.getExpandButtonView());
        keyboard.tap('x');
        assertEquals("ahello world x", field.getText().toString());
        assertEquals("[]", uncaught.thrown.toString());
    }
}
