/*
 * Checks the banner above the keyboard from its provider through a tap. After the SDK starts and
 * syncs its client config, the provider's NimbusAdView is attached to a plain activity. Once the
 * main looper settles, the banner must hold one child view, and clicking it must record a
 * ui_button_tapped event. The recorder replaces analytics only after attaching, so it collects
 * events from the tap onward.
 */
package app.ads.nimbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import ads.nimbus.AnalyticsHolder;

import app.ads.view.LoadState;
import app.analytics2.Analytics;
import app.analytics2.AnalyticsEvent;

import com.qualeren.sdk.SdkTestStart;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uh.AdAboveKbProvider;

@RunWith(RobolectricTestRunner.class)
public class NimbusAdViewTest {
    @Test
    public void filledBannerShowsTheCreativeAndTracksItsTap() throws Exception {
        // The SDK is started before its config is synced.
        SdkTestStart.start();
        // The SDK's client config from the sync replacement turns the banner above the keyboard on.
        SdkTestStart.sync(PreferenceKey.CONFIG);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdAboveKbProvider provider = new AdAboveKbProvider(activity);
        provider.prepare();
        NimbusAdView banner = (NimbusAdView) provider.getView();
        // Attaching the banner sends its request; the ad SDK's test mode fills it with a local creative.
        z5.a_2.a = true;
        try {
            activity.setContentView(banner);
            // Idling runs the work posted by attaching, so the banner's child exists before the
            // assertions.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            z5.a_2.a = false;
        }
        List<AnalyticsEvent> tracked = new ArrayList<>();
        // The recorder keeps events in call order and drops user properties.
        banner.setAnalytics(new AnalyticsHolder(new Analytics() {
            @Override public void track(AnalyticsEvent event, boolean immediate) { tracked.add(event); }
            @Override public void setUserProperty(String name, String value) { }
        }));

        // The provider's status is expected to still be INIT even though the banner already shows
        // a child.
        assertEquals(LoadState.INIT, provider.getStatus().getValue());
        assertEquals(1, banner.getChildCount());

        View creative = banner.getChildAt(0);
        assertTrue(creative.performClick());
        shadowOf(Looper.getMainLooper()).idle();

        // Only the last recorded event is checked, so earlier events from the tap do not matter.
        AnalyticsEvent tap = tracked.get(tracked.size() - 1);
        assertEquals("ui_button_tapped", tap.name);
        assertEquals("test", tap.params.get("name"));
    }
}
