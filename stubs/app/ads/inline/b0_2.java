// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): the view an ad renders into (NimbusAdView).
package app.ads.inline;

import android.content.Context;
import android.widget.FrameLayout;

public final class b0_2 extends FrameLayout {
    /** The controller placed in this view. */
    public Object e;

    public b0_2(Context context) {
        super(context);
    }
}
