/*
 * Checks the clipboard override through its observable: the text is empty before anything is set,
 * both fields are filled after setClipboard, and after clear the text is empty again with the
 * description null.
 */
package com.qualeren.sdk.clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MochaClipboardSdkTest {

    @Test
    public void overrideIsSetReadAndCleared() {
        MochaClipboardSdk clipboard = new MochaClipboardSdk(new ClipboardRepositoryImpl());
        assertEquals("", clipboard.getObservable().getValue().text);

        // setClipboard takes the description first and the text second, as the two asserts below
        // show.
        clipboard.setClipboard("coupon", "SAVE10");
        ClipboardOverride override = clipboard.getObservable().getValue();
        assertEquals("SAVE10", override.text);
        assertEquals("coupon", override.description);

        clipboard.clear();
        assertEquals("", clipboard.getObservable().getValue().text);
        assertNull(clipboard.getObservable().getValue().description);
    }
}
