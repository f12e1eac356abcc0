/*
 * Loads an ad for the "gif_panel" position through ViewLoadCoroutine and checks that it ends up as
 * a web view inside the given container. Before each test the BaseUrls setting is saved, the SDK
 * is pointed at its servers, and ApplicationHolder is given the application if it has none; after
 * the test the setting is put back. The load is run to completion with runBlocking, and a listener
 * keeps whatever the load reports.
 */
package app.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.FrameLayout;

import app.ads.inline.AdPresenter;
import app.bidding.AdRequest2;
import app.bidding.NimbusAd;
import app.bidding.NimbusProvider;
import app.startup.ApplicationHolder;
import com.qualeren.sdk.SdkTestStart;
import com.qualeren.sdk.internal.framework.api.BaseUrls;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewLoadCoroutineTest {
    /**
     * The setting's value before the test, or null when it was unset.
     */
    private String setting;

    /** The view's owner: what the load handed back. */
    private static final class Listener implements AutoClearedValue {
        /**
         * Each callback overwrites its own field, so after the load the fields hold the ad, the
         * presenter and any error that were reported.
         */
        NimbusAd ad;
        AdPresenter presenter;
        z5.i_2 error;

        @Override
        public void onAdResponse(NimbusAd ad) {
            this.ad = ad;
        }

        @Override
        public void onPresenterReady(AdPresenter adPresenter) {
            presenter = adPresenter;
        }

        @Override
        public void onError(z5.i_2 error) {
            this.error = error;
        }
    }

    @Before
    public void pointAtAuctionStandIn() throws Exception {
        setting = System.getProperty(BaseUrls.SETTING);
        SdkTestStart.pointAtServers();
        try {
            // getApplication throws when nothing has been set, and only in that case is the
            // Robolectric application installed.
            ApplicationHolder.INSTANCE.getApplication();
        } catch (RuntimeException notStartedYet) {
            // The ad SDK's start sets it; this test does not start the SDK.
            ApplicationHolder.INSTANCE.setApplication(RuntimeEnvironment.getApplication());
        }
    }

    @After
    public void restoreSetting() {
        // A null value means the property was absent, so it is cleared; System.setProperty does
        // not accept a null value.
        if (setting == null) {
            System.clearProperty(BaseUrls.SETTING);
        } else {
            System.setProperty(BaseUrls.SETTING, setting);
        }
    }

    @Test
    public void wonAdShowsItsMarkupInAWebViewInTheContainer() throws Exception {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        AdRequest2 request = new AdRequest2("gif_panel");
        // Sets the request's mode field to 1 before the load builds its request from it.
        request.requestData.mode = 1;
        Listener listener = new Listener();

        ViewLoadCoroutine load = new ViewLoadCoroutine(request, NimbusProvider.instance, container, listener);
        // runBlocking lets Java call the suspend function: the lambda passes its continuation to
        // load, and the call returns once the load has finished.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> load.load(continuation));

        assertNull(listener.error);
        assertEquals("gif_panel", listener.ad.position());
        WebView web = (WebView) container.getChildAt(0);
        assertSame(web, listener.presenter.getView());
        // The markup reaches the web view through loadDataWithBaseURL, so the shadow's record of
        // that call holds the shown HTML.
        String shown = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(shown.contains("Test ad: gif_panel"));
        // The measurement script goes in right after <head>.
        assertTrue(shown.startsWith("<html><head><script type=\"text/javascript\">"));
    }
}
