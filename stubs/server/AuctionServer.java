// Stand-in for the ad auction server (Nimbus' https://<publisher>.adsbynimbus.com/rta/v1, posted to by app.bidding.NimbusClient): answers a test request with a placeholder ad and any other with no fill.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

/**
 * Mounted at /nimbus/. POST rta/v1 takes the OpenRTB request (gzipped when Content-Encoding says
 * so). A request in test mode ("mode": 1, OpenRTB's test flag) wins a placeholder banner: a static
 * HTML ad of its first slot's banner size (320x50 when it names none) for its placement position,
 * whose impression and click trackers point back here. Any other request gets no fill (404, as the
 * auction answers when no bidder bids). GET track/{impression|click}/{auction id} records a tracker
 * hit; {@link #trackerHits()} lists them.
 */
public final class AuctionServer implements HttpHandler {

    private final ReplacementServers servers;
    private final List<String> trackerHits = new CopyOnWriteArrayList<>();

    AuctionServer(ReplacementServers servers) {
        this.servers = servers;
    }

    /** The tracker paths that were hit, "impression/ID" or "click/ID", in order. */
    public List<String> trackerHits() {
        return trackerHits;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = Http.subPath(exchange);
        if (path.startsWith("track/")) {
            trackerHits.add(path.substring("track/".length()));
            Http.send(exchange, 200, "text/plain", new byte[0]);
            return;
        }
        if (!path.equals("rta/v1") || !"POST".equals(exchange.getRequestMethod())) {
            Http.sendError(exchange, 404, "Not found: " + path);
            return;
        }
        JsonElement parsed = Http.jsonBody(body(exchange));
        if (parsed == null || !parsed.isJsonObject()) {
            Http.sendError(exchange, 400, "The body is not an OpenRTB request");
            return;
        }
        JsonObject request = parsed.getAsJsonObject();
        JsonArray slots = request.has("entries") ? request.getAsJsonArray("entries") : new JsonArray();
        boolean test = request.has("mode") && request.get("mode").getAsInt() == 1;
        if (!test || slots.isEmpty()) {
            JsonObject noBid = new JsonObject();
            noBid.addProperty("message", "No bids");
            Http.sendJson(exchange, 404, noBid);
            return;
        }
        JsonObject slot = slots.get(0).getAsJsonObject();
        String position = slot.has("placement")
                ? slot.getAsJsonObject("placement").get("position").getAsString() : "";
        int width = 320;
        int height = 50;
        if (slot.has("banner")) {
            JsonObject banner = slot.getAsJsonObject("banner");
            width = banner.has("width") ? banner.get("width").getAsInt() : width;
            height = banner.has("height") ? banner.get("height").getAsInt() : height;
        }
        Http.sendJson(exchange, 200, placeholderAd(position, width, height));
    }

    private JsonObject placeholderAd(String position, int width, int height) {
        String auctionId = UUID.randomUUID().toString();
        JsonObject ad = new JsonObject();
        ad.addProperty("type", "static");
        ad.addProperty("auction_id", auctionId);
        ad.addProperty("network", "test");
        ad.addProperty("position", position);
        ad.addProperty("width", width);
        ad.addProperty("height", height);
        ad.addProperty("is_interstitial", 0);
        ad.addProperty("is_mraid", 0);
        ad.addProperty("markup", "<html><head></head><body style=\"margin:0\">"
                + "<div id=\"placeholder-ad\" style=\"width:" + width + "px;height:" + height
                + "px;background:#ddd;text-align:center\">Test ad: " + position + "</div></body></html>");
        JsonObject trackers = new JsonObject();
        trackers.add("impression_trackers", urls(servers.url("nimbus/track/impression/" + auctionId)));
        trackers.add("click_trackers", urls(servers.url("nimbus/track/click/" + auctionId)));
        ad.add("trackers", trackers);
        return ad;
    }

    private static JsonArray urls(String url) {
        JsonArray array = new JsonArray();
        array.add(url);
        return array;
    }

    private static String body(HttpExchange exchange) throws IOException {
        boolean gzip = "gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"));
        try (InputStream raw = exchange.getRequestBody();
             InputStream in = gzip ? new GZIPInputStream(raw) : raw) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }
}
