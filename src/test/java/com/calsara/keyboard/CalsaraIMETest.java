/*
 * Creates the keyboard service, binds it to an EditText that asks for sentence capitals and a send
 * action, and types on it by tapping keys of the service's own input view, then checks the field's
 * text and the editor action the enter key fires.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView;
import com.qualeren.keyboard.inputmethod.latin.common.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The manifest's keyboard service, created as the system creates it (initApp, then MochaIME's
 * graph), bound to one text field through its own replaced connection, typed on through the keys
 * of its own input view.
 */
@RunWith(RobolectricTestRunner.class)
public class CalsaraIMETest {
    @Test
    public void typingThroughTheKeyboardEditsTheField() throws Exception {
        CalsaraIME ime = ImeTestStart.create();
        EditText field = new EditText(ime);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        field.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // -1 is no action id, so a send seen later can only come from the listener.
        AtomicInteger editorAction = new AtomicInteger(-1);
        field.setOnEditorActionListener((v, actionId, event) -> {
            editorAction.set(actionId);
            return true;
        });
        EditorInfo info = new EditorInfo();
        View input = ImeTestStart.bind(ime, field.onCreateInputConnection(info), info);
        // The keyboard view must hold a keyboard before any key can be tapped.
        assertNotNull(((MainKeyboardView) input.findViewById(R.id.keyboard_view)).getKeyboard());

        for (char c : "hi".toCharArray()) ImeTestStart.tap(input, c);
        ImeTestStart.tap(input, Constants.CODE_SHIFT);
        for (char c : "ab".toCharArray()) ImeTestStart.tap(input, c);
        ImeTestStart.tap(input, Constants.CODE_DELETE);
        // Traced: sentence capitals turn the first h into H, shift makes the a capital, and delete
        // removes the b, leaving HiA.
        assertEquals("HiA", field.getText().toString());
        ImeTestStart.tap(input, Constants.CODE_ENTER);
        assertEquals(EditorInfo.IME_ACTION_SEND, editorAction.get());
    }
}
