package app.search;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;


/**
 * One listener for two owners, chosen by kind; the owner is cast to match, so a wrong pairing of
 * owner and kind throws ClassCastException.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object owner;

    public SearchEditorActionListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int selector = this.kind;
        boolean handled = false;
        Object obj = this.owner;
        // kind 0: search action of the vibes panel, otherwise: send action of the chat input
        switch (selector) {
            case 0:
                VibesPanelBase panel = ((VibesPanelBase) obj);
                Intrinsics.checkNotNullParameter(panel, "this$0");
                // 3 is the IME search action; any other action returns false so default editor
                // handling goes on.
                if (actionId == 3) {
                    handled = true;
                }
                if (handled) {
                    panel.getOnShow().invoke();
                }
                return handled;
            default:
                ChatSendTarget view = ((ChatSendTarget) obj);
                Intrinsics.checkNotNullParameter(view, "this$0");
                // 4 is the IME send action; the text goes through a rate-limit check flow on the
                // view model's main dispatcher (ChatSendTarget) and is not cleared here.
                if (actionId == 4) {
                    handled = true;
                }
                if (handled) {
                    String text = v.getText().toString();
                    Intrinsics.checkNotNullParameter(text, "text");
                    view.sendMessage(text);
                }
                return handled;
        }
    }
}
