package app.bidding;

import android.content.Context;

import activation.config.ActivationSettings;
import app.loading.AdError;
import app.startup.AdvertsState;
import com.qualeren.sdk.internal.framework.api.BaseUrls;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The auction client: posts a request's OpenRTB body to the ad server (gzipped by
 * RequestInterceptor) and hands the answer, through BidCallback, to the request's listener.
 */
public class NimbusClient {

    /** The auction's path under the replacement servers' root (BaseUrls' setting). */
    public static final String AUCTION_PATH = "nimbus/rta/v1";

    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new RequestInterceptor(JSON))
            .build();

    /** The publisher's auction endpoint, or the replacement server's when the setting is on. */
    public String endpoint() {
        return BaseUrls.of("https://" + AdvertsState.publisherKey + ".adsbynimbus.com/rta/v1", AUCTION_PATH);
    }

    /**
     * Sends the request; its answer goes to the listener (which must also be a z5.h_2 for
     * errors). Returns the call, so a caller can cancel it.
     */
    public Call request(final Context context, final AdRequest2 request, final ResponseHandler listener) {
        final String body = ActivationSettings.json.encodeToString(
                ActivationSettings.Companion.serializer(), request.requestData);
        final Request httpRequest = new Request.Builder()
                .url(endpoint())
                .header("Nimbus-Api-Key", AdvertsState.apiKey)
                .header("OpenRTB-Version", "2.5")
                .post(RequestBody.create(body, JSON))
                .build();
        final Call call = client.newCall(httpRequest);
        call.enqueue(new BidCallback(this, listener, request));
        return call;
    }

    public void reportResponse(final NimbusAd ad, final ResponseHandler listener) {
        listener.onNimbusResponse(ad);
    }

    /** code: -1 the call failed, -2 the answer could not be read, else the HTTP status (404 or 204: no bid). */
    public void reportError(final int code, final Exception error, final z5.h_2 listener) {
        final int type = code == 404 || code == 204 ? AdError.NO_BID : AdError.NETWORK_ERROR;
        listener.b(new z5.i_2(type, error.getMessage(), error));
    }
}
