package uh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.ads.nimbus.NimbusAdView;
import app.ads.view.LoadState;

import com.qualeren.sdk.SdkTestStart;
import com.qualeren.sdk.adverts.NimbusAdController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdAboveKbProviderTest {
    @Test
    public void bannerWithoutFillMarksTheProviderFailed() throws Exception {
        SdkTestStart.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdAboveKbProvider provider = new AdAboveKbProvider(activity);
        provider.prepare();
        NimbusAdView banner = (NimbusAdView) provider.getView();
        // Attaching the banner creates its controller and collects the controller's events.
        activity.setContentView(banner);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoadState.INIT, provider.getStatus().getValue());

        // The ad SDK's banner load task (its stand-in answers no fill) reports to the controller.
        NimbusAdController controller = banner.advertController;
        new z5.d_2(new g6.i_2("nimbus-ad-above-keyboard"), controller.adManager, banner, controller.nimbusListener, null)
                .invoke(null, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoadState.FAILED, provider.getStatus().getValue());
    }
}
