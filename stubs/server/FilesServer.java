// Stand-in for the file hosts (theme zips, sticker and wallpaper images, GIF media, model files of assets.cdn.example / assets.example / models.example): serves stubs/server/data/files.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Mounted at /files/, serving the tree data/files. Three kinds of path are computed rather than
 * read:
 * <ul>
 *   <li>{@code <dir>.zip} where {@code <dir>} is a folder (a theme, e.g. themes/aurora.zip): the
 *   folder zipped, byte-stable (sorted entries, fixed times), so its MD5 is the theme's checksum;</li>
 *   <li>{@code models/.../versions-NN.txt}: the newest version folder under that model folder (the
 *   versions are folder names, compared as numbers);</li>
 *   <li>{@code models/.../<name>-<ver>.zip}: that version folder zipped; an unknown version is 404.</li>
 * </ul>
 */
public final class FilesServer implements HttpHandler {

    private static final Pattern VERSIONS = Pattern.compile("versions-\\d+\\.txt");
    private static final Pattern MODEL_ZIP = Pattern.compile("(.+)-([^-]+)\\.zip");

    private final Path root;
    private final Map<String, byte[]> zips = new ConcurrentHashMap<>();

    FilesServer(Path dataDir) {
        this.root = dataDir.resolve("files").toAbsolutePath().normalize();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod()) && !"HEAD".equals(exchange.getRequestMethod())) {
            Http.sendError(exchange, 405, "read only");
            return;
        }
        String path = String.join("/", Http.segments(exchange));
        byte[] bytes = read(path);
        if (bytes == null) {
            Http.sendError(exchange, 404, "no file " + path);
            return;
        }
        Http.send(exchange, 200, contentType(path), bytes);
    }

    /** The bytes served at path (relative to /files/), or null when there is none. */
    public byte[] read(String path) throws IOException {
        Path file = root.resolve(path).normalize();
        if (!file.startsWith(root)) {
            return null;
        }
        if (Files.isRegularFile(file)) {
            return Files.readAllBytes(file);
        }
        String name = file.getFileName() == null ? "" : file.getFileName().toString();
        Path parent = file.getParent();
        if (VERSIONS.matcher(name).matches() && parent != null && Files.isDirectory(parent)) {
            String newest = newestVersion(parent);
            return newest == null ? null : newest.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }
        if (name.endsWith(".zip") && parent != null) {
            Path folder = parent.resolve(name.substring(0, name.length() - 4));
            if (Files.isDirectory(folder)) {
                return zip(folder);
            }
            Matcher model = MODEL_ZIP.matcher(name);
            if (model.matches() && Files.isDirectory(parent.resolve(model.group(2)))) {
                return zip(parent.resolve(model.group(2)));
            }
        }
        return null;
    }

    /** Lower-case hex MD5 of what {@link #read} serves at path, or null when there is none. */
    public String md5(String path) {
        try {
            byte[] bytes = read(path);
            if (bytes == null) {
                return null;
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String newestVersion(Path modelFolder) throws IOException {
        String newest = null;
        try (Stream<Path> children = Files.list(modelFolder)) {
            for (Path child : (Iterable<Path>) children::iterator) {
                String version = child.getFileName().toString();
                if (Files.isDirectory(child) && (newest == null || compareVersions(version, newest) > 0)) {
                    newest = version;
                }
            }
        }
        return newest;
    }

    /** Compares dotted versions part by part, numerically where both parts are numbers. */
    static int compareVersions(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            String l = i < left.length ? left[i] : "0";
            String r = i < right.length ? right[i] : "0";
            int order;
            try {
                order = Long.compare(Long.parseLong(l), Long.parseLong(r));
            } catch (NumberFormatException text) {
                order = l.compareTo(r);
            }
            if (order != 0) {
                return order;
            }
        }
        return 0;
    }

    private byte[] zip(Path folder) throws IOException {
        String key = folder.toString();
        byte[] cached = zips.get(key);
        if (cached != null) {
            return cached;
        }
        List<Path> files = new ArrayList<>();
        try (Stream<Path> walk = Files.walk(folder)) {
            walk.filter(Files::isRegularFile).sorted().forEach(files::add);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Path file : files) {
                ZipEntry entry = new ZipEntry(folder.relativize(file).toString().replace('\\', '/'));
                // A fixed time keeps the archive, and so its checksum, the same on every build.
                entry.setTime(315532800000L);
                zip.putNextEntry(entry);
                zip.write(Files.readAllBytes(file));
                zip.closeEntry();
            }
        }
        byte[] made = bytes.toByteArray();
        zips.put(key, made);
        return made;
    }

    private static String contentType(String path) {
        String lower = path.toLowerCase(java.util.Locale.ROOT);
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".webp")) return "image/webp";
        if (lower.endsWith(".zip")) return "application/zip";
        if (lower.endsWith(".json")) return "application/json; charset=utf-8";
        if (lower.endsWith(".txt")) return "text/plain; charset=utf-8";
        return "application/octet-stream";
    }
}
