/*
 * Sends auctions through NimbusRequestSender and checks both outcomes: a request in mode 1 comes
 * back as a placeholder ad for its position, and a request left in its default mode comes back as
 * a NO_BID error. Answer serves as both the response handler and the error listener, and completes
 * one CompletableFuture with whichever arrives first. auction runs send under runBlocking and then
 * waits at most ten seconds for that value. The BaseUrls.SETTING system property is saved before
 * pointAtServers and restored after each test.
 */
package app.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.loading.ErrorListener;
import app.loading.AdError;
import com.qualeren.sdk.SdkTestStart;
import com.qualeren.sdk.internal.framework.api.BaseUrls;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NimbusRequestSenderTest {
    /**
     * Value of the BaseUrls.SETTING property before the test; null means it was unset.
     */
    private String setting;

    /** The caller's side of an auction: the ad or the error that came back. */
    private static final class Answer extends CompletableFuture<Object> implements ResponseHandler, ErrorListener {
        @Override
        public void onNimbusResponse(NimbusAd nimbusResponse) {
            // complete ignores any call after the first, so only the first answer counts.
            complete(nimbusResponse);
        }

        @Override
        public void onError(z5.i_2 error) {
            complete(error);
        }
    }

    @Before
    public void pointAtAuctionStandIn() throws Exception {
        // Read before pointAtServers, so restoreSetting can put back exactly this value.
        setting = System.getProperty(BaseUrls.SETTING);
        SdkTestStart.pointAtServers();
    }

    @After
    public void restoreSetting() {
        if (setting == null) {
            // clearProperty is used for an unset value because setProperty with a null value
            // throws NullPointerException.
            System.clearProperty(BaseUrls.SETTING);
        } else {
            System.setProperty(BaseUrls.SETTING, setting);
        }
    }

    private static Object auction(AdRequest2 request) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Answer answer = new Answer();
        // The shared NimbusProvider instance sends the request, and answer receives either
        // outcome.
        NimbusRequestSender sender = new NimbusRequestSender(NimbusProvider.instance, context, request, answer);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> sender.send((CoroutineScope) scope, continuation));
        // get with a timeout throws TimeoutException after ten seconds if neither callback fired,
        // failing the test instead of hanging it.
        return answer.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void testRequestWinsThePlaceholderAd() throws Exception {
        AdRequest2 request = new AdRequest2("above_keyboard");
        // Mode 1 is the only difference from the request in the no-fill test.
        request.requestData.mode = 1;

        NimbusAd ad = (NimbusAd) auction(request);

        assertEquals("static", ad.type());
        assertEquals("above_keyboard", ad.position());
        assertEquals(320, ad.h());
        assertTrue(ad.a().contains("placeholder-ad"));
        assertTrue(ad.c(2).iterator().next().toString().contains("/nimbus/track/impression/" + ad.b()));
        // assertSame requires the very slots object of the request, not an equal copy.
        assertSame(request.slots, ad.f());
    }

    @Test
    public void requestOutsideTestModeGetsNoFill() throws Exception {
        // The cast makes an ad answer fail with ClassCastException before the error type is
        // compared.
        z5.i_2 error = (z5.i_2) auction(new AdRequest2("above_keyboard"));

        assertEquals(AdError.NO_BID, error.errorType);
    }
}
