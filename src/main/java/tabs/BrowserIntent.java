package tabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** A view intent for a URI; the caller sets its flags before launchUrl starts it. */
public final class BrowserIntent {
    public final Intent intent = new Intent(Intent.ACTION_VIEW);

    /** Starts the intent for the URI; ActivityNotFoundException reaches the caller. */
    public void launchUrl(Context context, Uri uri) {
        intent.setData(uri);
        context.startActivity(intent);
    }
}
