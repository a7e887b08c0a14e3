/*
 * Stand-in for the app's content API (https://api.example/, the backend the app syncs its animal list from).
 * Serves stubs/data/contents.json: GET /contents-version, GET /animals?contentsVersion=<v>&lang=<ja|en>
 * (a top-level JSON array) and GET /img/<file> (stubs/data/img). HTTPS on 127.0.0.4:443. A test may stop
 * and start it again and change the contents version it serves; the SigV4 headers are ignored.
 */
package standins;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ContentApi {
    public static final String IP = "127.0.0.4";

    private final File dataDir;
    private final JsonObject contents;
    private final Map<String, AtomicInteger> requests = new ConcurrentHashMap<>();
    private volatile String contentsVersion;
    private HttpsServer server;

    ContentApi(File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.contents = JsonParser.parseString(
                new String(Files.readAllBytes(new File(dataDir, "contents.json").toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        this.contentsVersion = contents.get("contentsVersion").getAsString();
    }

    public synchronized void start() throws IOException {
        if (server == null) server = StandIns.https(IP, this::handle);
    }

    /** Closes the port (and open connections): the app's calls fail until start() is called again. */
    public synchronized void stop() {
        if (server != null) StandIns.stop(server);
        server = null;
    }

    public String getContentsVersion() {
        return contentsVersion;
    }

    /** The version served from now on; the animal lists are served under it. */
    public void setContentsVersion(String version) {
        contentsVersion = version;
    }

    /** How many requests for this path ("/contents-version", "/animals", "/img/...") were answered with 200. */
    public int requests(String path) {
        AtomicInteger n = requests.get(path);
        return n == null ? 0 : n.get();
    }

    /** The animal ids of the data file, in file order. */
    public List<String> animalIds() {
        List<String> ids = new ArrayList<>();
        for (JsonElement animal : contents.getAsJsonObject("animals").getAsJsonArray("ja")) ids.add(animal.getAsJsonObject().get("animalId").getAsString());
        return ids;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "application/json", error("method not allowed"));
            } else if (path.equals("/contents-version")) {
                JsonObject body = new JsonObject();
                body.addProperty("contentsVersion", contentsVersion);
                ok(exchange, path, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/animals")) {
                JsonArray animals = contents.getAsJsonObject("animals").getAsJsonArray(String.valueOf(query.get("lang")));
                if (!contentsVersion.equals(query.get("contentsVersion"))) {
                    send(exchange, 404, "application/json", error("unknown contentsVersion " + query.get("contentsVersion")));
                } else if (animals == null) {
                    send(exchange, 400, "application/json", error("lang must be ja or en"));
                } else {
                    ok(exchange, path, "application/json; charset=utf-8", animals.toString().getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.matches("/img/[A-Za-z0-9_.-]+") && new File(dataDir, path.substring(1)).isFile()) {
                ok(exchange, path, "image/png", Files.readAllBytes(new File(dataDir, path.substring(1)).toPath()));
            } else {
                send(exchange, 404, "application/json", error("not found: " + path));
            }
        } finally {
            exchange.close();
        }
    }

    private void ok(HttpExchange exchange, String path, String type, byte[] body) throws IOException {
        requests.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
        send(exchange, 200, type, body);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }
}
