package app.links;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The in-keyboard browser popup that LinkOpener shows links in (in portrait, for links other than
 * search pages). It stays null until the browser component is built; it then sets opener to
 * BrowserPopupOpener::open.
 */
public final class InKeyboardBrowser {
    public static Function2<? super Context, ? super String, Unit> opener;

    private InKeyboardBrowser() {
    }
}
