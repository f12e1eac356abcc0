// Stand-in for every server the app and its SDK call (not served here): starts the replacements on 127.0.0.1, one path prefix each.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One HTTP server on the loopback address with one path prefix per replaced server:
 * <pre>
 *   /track/   events (TrackApi)                     EventsServer
 *   /datadog/ Datadog's logs intake (the app's analytics) EventsServer
 *   /sync/    client config and content tables      SyncServer      (/sync/api/ and /sync/data/)
 *   /search/  search suggestions                    SuggestionsServer
 *   /tenor/   Tenor v2 GIF API                      TenorServer
 *   /social/  news and social-hub feeds             SocialServer
 *   /ai/      AI text (PromptApi)                   AiTextServer
 *   /files/   themes, stickers, wallpapers, models  FilesServer
 *   /nimbus/  the ad auction (rta/v1)               AuctionServer
 * </pre>
 * The data comes from stubs/server/data (or the folder named by -Dservers.data); "{{BASE}}" in
 * it stands for {@link #baseUrl()}. Run {@code main} with an optional port (0 or none: a free one);
 * tests call {@link #start(int)} and {@link #close()}.
 */
public final class ReplacementServers implements AutoCloseable {

    /** The system property that points the app's clients at these servers (its value: {@link #baseUrl()}). */
    public static final String SETTING = "servers.base";

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    private EventsServer events;
    private EventsServer datadog;
    private TenorServer tenor;
    private SyncServer sync;
    private AiTextServer ai;
    private AuctionServer auction;

    private ReplacementServers(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "replacement-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
    }

    /** Starts every replacement on 127.0.0.1:port (0 for a free port) with the data in the default folder. */
    public static ReplacementServers start(int port) throws IOException {
        return start(port, dataDir());
    }

    public static ReplacementServers start(int port, Path dataDir) throws IOException {
        ReplacementServers servers = new ReplacementServers(port);
        try {
            FilesServer files = new FilesServer(dataDir);
            servers.events = new EventsServer();
            servers.tenor = new TenorServer(servers, dataDir);
            servers.sync = new SyncServer(servers, files, dataDir);
            servers.ai = new AiTextServer(dataDir);
            servers.mount("/track/", servers.events);
            // Datadog's logs intake (the app's analytics tracker): each log is kept as one batch.
            servers.datadog = new EventsServer();
            servers.mount("/datadog/", servers.datadog);
            servers.mount("/sync/", servers.sync);
            servers.mount("/search/", new SuggestionsServer(dataDir));
            servers.mount("/tenor/", servers.tenor);
            servers.mount("/social/", new SocialServer(servers, dataDir));
            servers.mount("/ai/", servers.ai);
            servers.mount("/files/", files);
            servers.auction = new AuctionServer(servers);
            servers.mount("/nimbus/", servers.auction);
        } catch (IOException | RuntimeException e) {
            servers.executor.shutdownNow();
            throw e;
        }
        servers.server.start();
        return servers;
    }

    /** stubs/server/data below the working folder or one of its parents, unless -Dservers.data names another. */
    static Path dataDir() {
        String named = System.getProperty("servers.data");
        if (named != null) {
            return Paths.get(named);
        }
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/server/data");
            if (Files.isDirectory(candidate)) {
                return candidate;
            }
        }
        throw new IllegalStateException("stubs/server/data not found; run from the project folder or set -Dservers.data");
    }

    private void mount(String prefix, HttpHandler handler) {
        server.createContext(prefix, exchange -> serve(handler, exchange));
    }

    private static void serve(HttpHandler handler, HttpExchange exchange) throws IOException {
        try {
            handler.handle(exchange);
        } catch (RuntimeException | IOException e) {
            try {
                Http.sendError(exchange, 500, String.valueOf(e));
            } catch (IOException | RuntimeException alreadySent) {
                exchange.close();
            }
        }
    }

    /** "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return baseUrl;
    }

    /** The base URL of one replacement: url("track/") is "http://127.0.0.1:PORT/track/". */
    public String url(String prefix) {
        return baseUrl + prefix;
    }

    /** Replaces "{{BASE}}" in a data text with the base URL. */
    String fill(String text) {
        return text.replace("{{BASE}}", baseUrl);
    }

    public EventsServer events() {
        return events;
    }

    /** What Datadog's logs intake replacement (/datadog/) received. */
    public EventsServer datadog() {
        return datadog;
    }

    public TenorServer tenor() {
        return tenor;
    }

    public SyncServer sync() {
        return sync;
    }

    public AiTextServer ai() {
        return ai;
    }

    public AuctionServer auction() {
        return auction;
    }

    /** The base URL that each client of the app is given under the setting. */
    public Map<String, String> clientBaseUrls() {
        Map<String, String> urls = new LinkedHashMap<>();
        urls.put("events (TrackApi)", url("track/"));
        urls.put("sync (SyncDataApi, SyncApi)", url("sync/api/"));
        urls.put("sync diffs (SyncDiffApi)", url("sync/data/"));
        urls.put("suggestions (SuggestionApi; template in the config)", url("search/"));
        urls.put("Tenor (TenorService)", url("tenor/"));
        urls.put("news (NewsApiClient)", url("social/include/r/<campaignId>/"));
        urls.put("social hub (MiviLorApiClient)", url("social/<all|include/..|exclude/..>/<campaignId>/"));
        urls.put("AI text (PromptApi)", url("ai/"));
        urls.put("files and models (ModelFileService, themes, stickers)", url("files/"));
        urls.put("ad auction (NimbusClient)", url("nimbus/rta/v1"));
        return urls;
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Starts the replacements and keeps them running until the process is stopped. Argument: a port (optional). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ReplacementServers servers = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(servers::close));
        System.out.println("Replacement servers on " + servers.baseUrl());
        for (Map.Entry<String, String> entry : servers.clientBaseUrls().entrySet()) {
            System.out.println("  " + entry.getKey() + ": " + entry.getValue());
        }
        System.out.println("Point the app at them with -D" + SETTING + "=" + servers.baseUrl());
        System.out.flush();
        // The server threads are daemons: wait here until the process is stopped.
        try {
            new java.util.concurrent.CountDownLatch(1).await();
        } catch (InterruptedException stopped) {
            Thread.currentThread().interrupt();
        }
    }
}
