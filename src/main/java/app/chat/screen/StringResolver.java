package app.chat.screen;

import android.content.Context;
import activation.ui.e_2;

public final class StringResolver {
    public final Context context;

    public StringResolver(Context context) {
        e_2.t(context, "context");
        this.context = context;
    }

    /**
     * Looks up a string resource through the held Context; Android throws if i names no resource.
     */
    public final String getString(int i) {
        String str = this.context.getString(i);
        e_2.s(str, "getString(...)");
        return str;
    }
}
