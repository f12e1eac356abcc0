package app.links;

import android.content.Context;
import android.content.Intent;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shares text through the system chooser, as the selection menu's share item does with the
 * selected text (SelectionActionCallback). The same share intent as LinkOpener.shareLink.
 */
public final class FilterState implements Function2<Context, String, Unit> {
    public static final FilterState b = new FilterState();

    private FilterState() {
    }

    @Override
    public Unit invoke(Context context, String text) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(text, "text");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.mocha_utils_share));
        // Started from a non-Activity context (the keyboard), so it needs a new task.
        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
        return Unit.INSTANCE;
    }
}
