/*
 * Robolectric tests that start the keyboard service with ImeTestStart, bind it to an EditText's
 * input connection, and then inspect the input view that the bind returns. The first test puts a
 * clip on the system clipboard before binding. It finds the chip by its text, taps it, and expects
 * the text to be pasted and the chip to be gone. The second registers the service with two
 * keyboard subtypes, both on the shadow input method manager and in RichInputMethodManager, before
 * the service is created. It then expects the tooltip view, the stored shown flag, and the view's
 * removal after a tap.
 */
package com.qualeren.keyboard.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.EditText;
import android.widget.TextView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager;

import prefs.PrefsUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The keyboard's toolbar over a text field, driven through the service's own views. */
@RunWith(RobolectricTestRunner.class)
public class MochaIMETest {
    /** The visible text view under the view that shows the text. */
    private static TextView shown(final View view, final String text) {
        // Depth-first search that stops at any view that is not VISIBLE, so a matching text inside
        // a hidden or gone parent is never returned. The first visible match in child order wins,
        // and null means there was none.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares character content, so a styled or editable CharSequence still
        // matches the plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (!(view instanceof ViewGroup)) return null;
        final ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            final TextView found = shown(group.getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Copied text shows on the toolbar's clipboard chip when the keyboard starts; a tap pastes it. */
    @Test
    public void clipboardChipShowsCopiedTextAndATapPastesIt() throws Exception {
        // The clip is set after the service is created but before it binds to the field, so the
        // chip has to appear as part of starting input.
        final CalsaraIME ime = ImeTestStart.create();
        ((ClipboardManager) ime.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "copied text"));
        final EditText field = new EditText(ime);
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        final EditorInfo info = new EditorInfo();
        // onCreateInputConnection fills the EditorInfo before bind hands both to the service, so
        // the service sees the field's text input type.
        final View input = ImeTestStart.bind(ime, field.onCreateInputConnection(info), info);

        final TextView chip = shown(input, "copied text");
        assertNotNull(chip);
        chip.performClick();
        // Both checks come after idle, so they hold only once any work the tap queued has run.
        ImeTestStart.idle();
        assertEquals("copied text", field.getText().toString());
        // The same search now returns null, so the chip is either removed or no longer visible.
        assertNull(shown(input, "copied text"));
    }

    /** With two keyboard languages active, starting the keyboard shows the language-switch tooltip once. */
    @Test
    public void languageSwitchTooltipShowsOnceWithTwoLanguages() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        // InputMethodInfo needs a ResolveInfo naming this app's CalsaraIME service, so the shadow
        // manager lists this keyboard with the given subtypes.
        final ResolveInfo resolve = new ResolveInfo();
        resolve.serviceInfo = new ServiceInfo();
        resolve.serviceInfo.packageName = context.getPackageName();
        resolve.serviceInfo.name = CalsaraIME.class.getName();
        resolve.serviceInfo.applicationInfo = context.getApplicationInfo();
        // Two keyboard-mode subtypes, en_US and de_DE, give the two active languages the tooltip
        // depends on.
        final List<InputMethodSubtype> subtypes = Arrays.asList(
                new InputMethodSubtype.InputMethodSubtypeBuilder().setSubtypeLocale("en_US").setSubtypeMode("keyboard").build(),
                new InputMethodSubtype.InputMethodSubtypeBuilder().setSubtypeLocale("de_DE").setSubtypeMode("keyboard").build());
        // The system's list and RichInputMethodManager's enabled set are both filled before
        // create, so the service sees two languages from its start.
        Shadows.shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setInputMethodInfoList(Collections.singletonList(new InputMethodInfo(resolve, false, null, subtypes, 0, false)));
        RichInputMethodManager.instance.setEnabledSubtypes(subtypes, false);

        final CalsaraIME ime = ImeTestStart.create();
        final EditText field = new EditText(ime);
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        final EditorInfo info = new EditorInfo();
        final View input = ImeTestStart.bind(ime, field.onCreateInputConnection(info), info);
        // On a shown window, so that the view's posted work runs.
        ImeTestStart.show(input);

        // Looked up by id under the input view, so null here means the tooltip was never added.
        final TextView tooltip = input.findViewById(R.id.mocha_language_switch_tooltip);
        assertNotNull(tooltip);
        assertTrue(tooltip.getText().length() > 0);
        // The shown-once flag is expected to be stored in the default preferences by the time the
        // tooltip is in place.
        assertTrue(PrefsUtils.getDefaultPrefs(context).getBoolean("space_bar_tooltip_displayed", false));
        tooltip.performClick();
        // findViewById also finds hidden views, so null here means the tooltip was taken out of
        // the hierarchy, not just hidden.
        assertNull(input.findViewById(R.id.mocha_language_switch_tooltip));
        // The languages go back to the system's choice for the tests that follow in this JVM.
        RichInputMethodManager.instance.setEnabledSubtypes(Collections.emptyList(), false);
    }
}
