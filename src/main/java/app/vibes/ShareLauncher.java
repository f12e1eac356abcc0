/*
 * Sends a content Uri to one named app through an ACTION_SEND intent with the given MIME type,
 * started from the held Context; if no activity in that package accepts it, startActivity throws.
 */
package app.vibes;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class ShareLauncher {
    public final Context context;

    public ShareLauncher(Context context) {
        this.context = context;
    }

    public final void shareToPackage(Uri uri, String packageName, String mimeType) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setFlags(268435456);
        intent.setPackage(packageName);
        intent.setType(mimeType);
        intent.putExtra("android.intent.extra.STREAM", uri);
        this.context.startActivity(intent);
    }
}
