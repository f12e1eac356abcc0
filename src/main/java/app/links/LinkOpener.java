/*
 * Opens or shares links from a Context. openLink either passes the raw link to openIntent, or
 * forces it to https, swaps it for the monetised URL, and then picks openIntent or the in-keyboard
 * browser by orientation and host. openIntent and shareLink start activities in a new task, then
 * fire the optional onCompleted callback. The in-keyboard browser path never calls that callback.
 */
package app.links;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;


import app.di2.CommonUtilsKt;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.sdk.MochaSdk;

import java.net.URISyntaxException;
import java.util.regex.Pattern;

public final class LinkOpener {
    public final Context context;

    public kotlin.jvm.functions.Function0 onCompleted;

    public LinkOpener(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void openLink(String link, boolean asWebPage) {
        try {
            Intrinsics.checkNotNullParameter(link, "link");
            String str = link;
            if (asWebPage) {
                openIntent(link);
                return;
            }
            String l = str;
            if (!kotlin.text.StringsKt.startsWith(str, "http://", false) && !kotlin.text.StringsKt.startsWith(str, "https://", false)) {
                l = "https://".concat(str);
            }
            String url = MochaSdk.getMonetisedLinkForDomain(l);
            if (!CommonUtilsKt.isPortrait(this.context) || Pattern.compile("^https://(.*\\.)*google\\.[a-z]{2,}(\\.[a-z]{2})?").matcher(l).find()) {
                openIntent(url);
                return;
            }
            // The in-keyboard browser popup, which the browser component provides once it is built.
            kotlin.jvm.functions.Function2 keyboardBrowser = InKeyboardBrowser.opener;
            if (keyboardBrowser == null) {
                Intrinsics.throwUninitializedPropertyAccessException("browserComponent");
                throw null;
            }
            // This branch does not call onCompleted.
            keyboardBrowser.invoke(this.context, url);
        } catch (Throwable throwable) {
            // Every throwable, including URISyntaxException from openIntent, leaves openLink
            // unchanged without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    public final void openIntent(String link) throws URISyntaxException {
        // Flag 1 is URI_INTENT_SCHEME, so "intent:" URIs are parsed into full intents. A malformed
        // link throws URISyntaxException.
        Intent intent = Intent.parseUri(link, 1);
        // Only let the parsed link reach browsable activities, never a component it names itself
        intent.setComponent(null);
        intent.setSelector(null);
        // FLAG_ACTIVITY_NEW_TASK
        intent.setFlags(268435456);
        intent.addCategory("android.intent.category.BROWSABLE");
        // If no browsable activity resolves, the fallback starts a VIEW intent without the
        // browsable category and without a resolution check.
        if (intent.resolveActivity(this.context.getPackageManager()) != null) {
            this.context.startActivity(intent);
        } else {
            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(androidx.constraintlayout.widget.i_2.i("https://", link)));
            // This Context need not be an Activity, so the fallback also needs the new-task flag.
            intent2.setFlags(268435456);
            this.context.startActivity(intent2);
        }
        // This runs only if startActivity returned without throwing.
        kotlin.jvm.functions.Function0 function0 = this.onCompleted;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public final void shareLink(String link, String chooserTitle) {
        Intrinsics.checkNotNullParameter(link, "link");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", link);
        // A null title falls back to the same share string that the selection menu uses.
        if (chooserTitle == null) {
            chooserTitle = this.context.getString(R.string.mocha_utils_share);
        }
        Intent chooser = Intent.createChooser(intent, chooserTitle);
        chooser.setFlags(268435456);
        this.context.startActivity(chooser);
        kotlin.jvm.functions.Function0 function0 = this.onCompleted;
        if (function0 != null) {
            function0.invoke();
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable propagates as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), although the
        // method never returns.
        throw (T) thrown;
    }
}
