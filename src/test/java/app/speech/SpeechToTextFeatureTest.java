/*
 * Checks the keyboard's mic toolbar item on a text field bound to the IME. setUp creates the IME,
 * binds a plain-text EditText, and builds the mic item through the "speechToText" hook's adapter
 * with a toolbar button config. Without the record-audio permission, the action opens
 * PermissionsActivity; once access is allowed there, recognition starts. With the permission
 * granted first, listening() taps the mic and marks the recogniser ready, and heard() builds the
 * results bundles that the tests feed in. The checked results are the text committed to the field
 * and the recogniser's language.
 */
package app.speech;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.ime.bridge.KeyboardComponents;
import app.ime.bridge.ToolbarButtonHooks;
import app.ime.bridge.ToolbarItem;

import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import com.jalbedor.permissions.PermissionsActivity;
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;

/** The keyboard's mic button (KBToolbar.json's speechToText entry) on a text field of the IME. */
@RunWith(RobolectricTestRunner.class)
public class SpeechToTextFeatureTest {
    /**
     * Each test gets a new IME, field and mic item from setUp, so no permission or recogniser
     * state is shared through them.
     */
    private CalsaraIME ime;
    private EditText field;
    private ToolbarItem micButton;

    @Before
    public void setUp() throws Exception {
        ime = ImeTestStart.create();
        field = new EditText(ime);
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        EditorInfo info = new EditorInfo();
        ImeTestStart.bind(ime, field.onCreateInputConnection(info), info);
        // The config describes the toolbar's speechToText entry, the same key the adapter is
        // looked up by.
        KeyboardToolbarButton config = new KeyboardToolbarButton(8, "speechToText", "button_speech_to_text_title",
                true, "jalbedor_speech_to_text_toolbar_button", null, null, null);
        // The IME itself is passed as the keyboard components, so the item reaches the input
        // connection bound just above.
        micButton = ToolbarButtonHooks.adapterFor("speechToText").create(ime, (KeyboardComponents) ime, config);
    }

    @Test
    public void micWithoutPermissionOpensThePermissionScreenAndListensOnceAllowed() {
        micButton.performAction();
        // The action may post its work, so the main looper runs before the started activity is
        // read.
        ShadowLooper.idleMainLooper();
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(PermissionsActivity.class.getName(), started.getComponent().getClassName());
        // The screen is told which permission to ask for through this string extra.
        assertEquals(Manifest.permission.RECORD_AUDIO, started.getStringExtra("com.qualeren.keyboard.PERMISSION"));
        // No recognition intent exists yet, so nothing listens before the permission is answered.
        assertNull(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent());

        // The permission screen asks for the microphone; the user allows it, and listening starts.
        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class, started).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
        // Granted before the result callback, so a permission check inside that callback finds the
        // permission held.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        // The screen closes itself after the answer and hands control back to the keyboard.
        assertTrue(screen.isFinishing());
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        assertNotNull(recognizer);
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(recognizer).getLastRecognizerIntent().getAction());
    }

    @Test
    public void micWithPermissionCommitsTheRecognisedPhrase() {
        SpeechRecognizer recognizer = listening();
        shadowOf(recognizer).triggerOnResults(heard("hello world"));
        ShadowLooper.idleMainLooper();
        // trim allows for spacing the keyboard adds around the committed phrase.
        assertEquals("hello world", field.getText().toString().trim());
    }

    @Test
    public void micListensInTheKeyboardsLanguageAndPartialResultsCommitOnlyTheirNewWords() {
        SpeechRecognizer recognizer = listening();
        // The recogniser is asked for the keyboard's language, "en-US" here.
        assertEquals("en-US", shadowOf(recognizer).getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // The second partial repeats "hello" and adds two words, so only "world hello" is new. If
        // each partial were committed whole, the field would read "hellohello world hello" rather
        // than the asserted text.
        for (String partial : new String[] {"hello", "hello world hello"}) {
            shadowOf(recognizer).triggerOnPartialResults(heard(partial));
            ShadowLooper.idleMainLooper();
        }
        assertEquals("hello world hello", field.getText().toString().trim());
    }

    /** Taps the mic with the microphone allowed: the recogniser, once it is ready for speech. */
    private SpeechRecognizer listening() {
        // Granting first skips the permission screen, so the tap starts recognition directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        micButton.performAction();
        ShadowLooper.idleMainLooper();
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        assertNotNull(recognizer);
        // The recogniser is moved to ready for speech, the point at which tests begin feeding
        // results.
        shadowOf(recognizer).triggerOnReadyForSpeech(new Bundle());
        ShadowLooper.idleMainLooper();
        return recognizer;
    }

    /** The recogniser's results bundle for the text. */
    private static Bundle heard(String text) {
        Bundle results = new Bundle();
        // putStringArrayList needs an ArrayList, so the single phrase is copied into one.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(text)));
        return results;
    }
}
