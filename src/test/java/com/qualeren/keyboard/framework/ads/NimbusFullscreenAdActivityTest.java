package com.qualeren.keyboard.framework.ads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.qualeren.sdk.SdkTestStart;
import com.qualeren.sdk.Vibe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The fullscreen ad from the GIF panel: it asks the ad SDK for an interstitial and closes when none loads. */
@RunWith(RobolectricTestRunner.class)
public class NimbusFullscreenAdActivityTest {
    @Test
    public void closesWhenTheInterstitialFailsToLoad() throws Exception {
        SdkTestStart.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NimbusFullscreenAdActivity.class)
                .putExtra("com.qualeren.keyboard.framework.ads.EXTRA_SCREEN_TYPE", Vibe.Type.values()[0].ordinal());
        NimbusFullscreenAdActivity activity =
                Robolectric.buildActivity(NimbusFullscreenAdActivity.class, intent).setup().get();
        assertNotNull(activity.getAdvertController());

        // The ad SDK's stand-in answers the interstitial request with no fill
        for (int i = 0; i < 20 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(activity.isFinishing());
    }
}
