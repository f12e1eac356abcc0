package uh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.ads.nimbus.NimbusAdView;
import app.ads.view.LoadState;

import com.qualeren.sdk.SdkTestStart;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdAboveKbProviderTest {
    @Test
    public void bannerWithoutFillMarksTheProviderFailed() throws Exception {
        SdkTestStart.start();
        // The SDK's client config from the sync replacement turns the banner above the keyboard on.
        SdkTestStart.sync(PreferenceKey.CONFIG);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdAboveKbProvider provider = new AdAboveKbProvider(activity);
        provider.prepare();
        NimbusAdView banner = (NimbusAdView) provider.getView();
        // Attaching the banner sends its request; the ad stand-in answers no fill.
        activity.setContentView(banner);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoadState.FAILED, provider.getStatus().getValue());
    }
}
