// Stand-in for the Datadog Android SDK (dd-sdk-android 1.x, not served here): the logs feature's writer: it keeps each log and
// uploads what it keeps, one log a request, to the site's logs intake (the setting servers.base points it at the intake replacement).
package g9;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class f_2 {
    private final String intake;
    private final String clientToken;
    private final ArrayDeque<JSONObject> kept = new ArrayDeque<>();
    private final ExecutorService uploader = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "datadog-upload");
        thread.setDaemon(true);
        return thread;
    });

    public f_2(String intakeEndpoint, String clientToken) {
        this.intake = intakeEndpoint + (intakeEndpoint.endsWith("/") ? "" : "/") + "api/v2/logs";
        this.clientToken = clientToken;
    }

    /** Writes one log: {service, logger name, level, message, error, attributes} as the log handler hands it. */
    public void a(Object event) {
        Object[] log = (Object[]) event;
        try {
            JSONObject json = new JSONObject();
            json.put("ddsource", "android");
            json.put("service", log[0]);
            json.put("logger.name", log[1]);
            json.put("status", status((Integer) log[2]));
            json.put("message", log[3]);
            if (log[4] instanceof Throwable) {
                json.put("error.kind", log[4].getClass().getName());
                json.put("error.message", ((Throwable) log[4]).getMessage());
            }
            if (log[5] != null) {
                for (Map.Entry<?, ?> attribute : ((Map<?, ?>) log[5]).entrySet()) {
                    json.put(String.valueOf(attribute.getKey()), String.valueOf(attribute.getValue()));
                }
            }
            synchronized (kept) {
                kept.add(json);
            }
        } catch (org.json.JSONException unwritable) {
            return;
        }
        uploader.execute(this::upload);
    }

    /** Sends the kept logs in order; a log the intake does not take stays kept for the next upload. */
    private void upload() {
        while (true) {
            JSONObject next;
            synchronized (kept) {
                next = kept.peek();
            }
            if (next == null || !send(next)) {
                return;
            }
            synchronized (kept) {
                kept.poll();
            }
        }
    }

    private boolean send(JSONObject log) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(intake).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("DD-API-KEY", clientToken);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(log.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            return code >= 200 && code < 300;
        } catch (java.io.IOException offline) {
            return false;
        }
    }

    private static String status(int level) {
        switch (level) {
            case android.util.Log.ERROR: return "error";
            case android.util.Log.WARN: return "warn";
            case android.util.Log.INFO: return "info";
            default: return "debug";
        }
    }
}
