/*
 * Checks that the native-ad strip shows two AdMob test ads in the selected keyboard theme's
 * colours. After the SDK and app start, the test replaces c_2.m with a binding that keeps its
 * third field and builds its ninth from an AdmobConfig naming the test native ad unit. The strip
 * is then laid out in an activity and the main looper is run. The original binding is restored in
 * finally, even when an assertion fails.
 */
package app.nativead;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import admob.AdmobModule;
import ads.AdmobProviders;
import ads2.AdmobConfig;
import app.theme.ThemeResources;
import bindings.RecentSearchesBinding;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.bumptech.glide.c_2;
import com.google.android.gms.ads.AdLoader;
import com.qualeren.sdk.SdkTestStart;

import composite.CompositeFactory;
import core.ModuleProviderFactory;
import dagger.internal.DoubleCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import startup.Startup;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdmobNativeAdViewTest {

    @Test
    public void theStripShowsTwoNativeAdsInTheKeyboardThemeColours() throws Exception {
        SdkTestStart.start();
        Startup.initApp(RuntimeEnvironment.getApplication());
        // The SDK's AdMob component as MochaSdk.start builds it for an app whose config names the
        // published native test ad unit (which the ad stand-in fills).
        RecentSearchesBinding sdkAds = c_2.m;
        // A new binding is built rather than changing the shared one, so the one restored
        // afterwards stays untouched.
        RecentSearchesBinding ads = new RecentSearchesBinding();
        ads.third = sdkAds.third;
        // DoubleCheck.provider makes the factory's result a single lazily created instance for
        // each request made through this binding.
        ads.ninth = DoubleCheck.provider(new CompositeFactory(sdkAds.sixth, AdmobProviders.requestFactory, sdkAds.eighth,
                new ModuleProviderFactory(new AdmobModule(new AdmobConfig(true, AdLoader.TEST_NATIVE_AD_UNIT, 30)), 1), 2));
        c_2.m = ads;
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            AdmobNativeAdView strip = new AdmobNativeAdView(activity);
            // A fixed width of 1080 px gives the strip a size to lay its ads out in.
            activity.setContentView(strip, new FrameLayout.LayoutParams(1080, FrameLayout.LayoutParams.WRAP_CONTENT));
            // The loader answers on the main looper; the strip lays the ads out once it has a width.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

            // Colours are read from the selected theme's resources, so the checks follow whichever
            // theme the app starts with.
            ThemeResources theme = app.di2.ComponentHolder.component.themeRepository().getSelectedTheme().resources;
            assertEquals(2, strip.getChildCount());
            assertEquals(theme.getKeyboardBackgroundColor(), ((ColorDrawable) strip.getBackground()).getColor());
            // Ad i has the headline "Test ad " plus i + 1, so the two frames read "Test ad 1" and
            // "Test ad 2" in child order.
            for (int i = 0; i < 2; i++) {
                NativeAdFrame frame = (NativeAdFrame) strip.getChildAt(i);
                TextView headline = frame.findViewById(R.id.ad_headline);
                assertEquals("Test ad " + (i + 1), headline.getText().toString());
                assertEquals(theme.getNoKeyborderTextColor(), headline.getCurrentTextColor());
                assertEquals(theme.getKeyborderBackgroundColor(), ((ColorDrawable) frame.getAdView().getBackground()).getColor());
            }
        } finally {
            // Puts back the original binding so later tests get their ads from it.
            c_2.m = sdkAds;
        }
    }
}
