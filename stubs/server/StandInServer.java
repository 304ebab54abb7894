/*
 * Starts one loopback HttpServer per port and registers the handlers of six path classes over one
 * shared Store, with the running server kept in the system properties so that a later start on
 * that port reuses it. serve strips leading slashes from the path. A POST to a registered path is
 * parsed by readForm into a Req, handled while holding the store's lock, and answered as JSON. A
 * GET or HEAD is answered with a stored file, or with a 302 redirect for a short link. Anything
 * else gets a 404, and a RuntimeException becomes a 500 carrying its text. row, array and one
 * build the JSON by hand: Number values are written bare and every other value is quoted through
 * String.valueOf.
 */
package server;

// Stand-in for the app's backend (README, "Server stand-in"): a small HTTP server on loopback that
// serves every path the app calls from its own in-memory Store. Plain JDK (com.sun.net.httpserver)
// and okhttp's MultipartReader only, so it runs in a plain JVM and inside Robolectric tests.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okio.Okio;

public final class StandInServer {

    /** The port that README names and the app's server-URL strings point at. */
    public static final int PORT = 8765;

    /** One call: the path and the form fields and files that came with it. */
    public interface Handler {
        String handle(Req req);
    }

    /** A request's form: text fields, and uploaded files by field name. */
    public static final class Req {
        public final String path;
        /** This server as the caller reached it, e.g. "http://localhost:8765/". */
        public String base = "";
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();

        Req(String path) {
            this.path = path;
        }

        /** A field's value, "" when it was not sent. */
        public String get(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        public int getInt(String name) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public double getDouble(String name) {
            try {
                return Double.parseDouble(get(name).trim());
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }
    }

    // One server per port in the whole JVM: Robolectric loads this class once per sandbox, so the
    // running HttpServer (a JDK class, shared by all class loaders) is kept in the system properties.
    private static final String REGISTRY_KEY = "server.StandInServer.";

    private static StandInServer current;

    public final HttpServer http;

    private StandInServer(HttpServer http) {
        this.http = http;
    }

    /** Starts the stand-in on 127.0.0.1:port, or returns the one already running there. */
    public static synchronized StandInServer start(int port) throws IOException {
        Object running = System.getProperties().get(REGISTRY_KEY + port);
        if (current != null && current.http == running)
            return current;
        if (running instanceof HttpServer)
            return new StandInServer((HttpServer) running);
        Store store = new Store();
        Map<String, Handler> paths = new HashMap<>();
        UserPaths.register(paths, store);
        GroupPaths.register(paths, store);
        GroupMessagePaths.register(paths, store);
        CityPaths.register(paths, store);
        MarkerPaths.register(paths, store);
        OtherPaths.register(paths, store);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", exchange -> serve(exchange, paths, store));
        http.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        System.getProperties().put(REGISTRY_KEY + port, http);
        current = new StandInServer(http);
        return current;
    }

    public static StandInServer start() throws IOException {
        return start(PORT);
    }

    public void stop() {
        synchronized (StandInServer.class) {
            int port = http.getAddress().getPort();
            http.stop(0);
            System.getProperties().remove(REGISTRY_KEY + port, http);
            if (current == this)
                current = null;
        }
    }

    /** Runs the stand-in alone: java -cp ... server.StandInServer [port] */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        System.out.println("Server stand-in on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    private static void serve(HttpExchange exchange, Map<String, Handler> paths, Store store) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            while (path.startsWith("/"))
                path = path.substring(1);
            if (exchange.getRequestMethod().equals("POST") && paths.containsKey(path)) {
                Req req = readForm(path, exchange);
                String body;
                synchronized (store) {
                    body = paths.get(path).handle(req);
                }
                reply(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (exchange.getRequestMethod().equals("GET") || exchange.getRequestMethod().equals("HEAD")) {
                byte[] file;
                String link;
                synchronized (store) {
                    file = store.files.get(path);
                    link = OtherPaths.resolveShortLink(store, path);
                }
                if (file != null) {
                    reply(exchange, 200, path.endsWith(".mp4") ? "video/mp4" : "image/jpeg", file);
                    return;
                }
                if (link != null) {
                    exchange.getResponseHeaders().set("Location", link);
                    reply(exchange, 302, "text/plain", new byte[0]);
                    return;
                }
            }
            reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static final Pattern DISPOSITION_PARAM = Pattern.compile("(name|filename)=\"([^\"]*)\"");

    /** Reads a multipart/form-data body (through okhttp's MultipartReader) or a url-encoded one. */
    static Req readForm(String path, HttpExchange exchange) throws IOException {
        Req req = new Req(path);
        String host = exchange.getRequestHeaders().getFirst("Host");
        req.base = "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort()) + "/";
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        MediaType mediaType = type == null ? null : MediaType.parse(type);
        if (mediaType != null && mediaType.type().equals("multipart") && mediaType.parameter("boundary") != null) {
            try (MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(exchange.getRequestBody())),
                    mediaType.parameter("boundary"))) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    String disposition = part.headers().get("Content-Disposition");
                    String name = null, fileName = null;
                    Matcher matcher = DISPOSITION_PARAM.matcher(disposition == null ? "" : disposition);
                    while (matcher.find()) {
                        if (matcher.group(1).equals("name"))
                            name = matcher.group(2);
                        else
                            fileName = matcher.group(2);
                    }
                    byte[] content = part.body().readByteArray();
                    if (name == null)
                        continue;
                    if (fileName != null) {
                        req.fileNames.put(name, fileName);
                        req.files.put(name, content);
                    } else {
                        req.fields.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
        } else {
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                if (pair.isEmpty())
                    continue;
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                req.fields.put(name, value);
            }
        }
        return req;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        return out.toByteArray();
    }

    // --- replies: every reply the app parses is a JSON array (census §0) ---

    /** A reply row: keys in order; String values are sent as JSON strings, numbers as numbers. */
    public static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2)
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return row;
    }

    public static String array(List<Map<String, Object>> rows) {
        StringBuilder json = new StringBuilder("[");
        for (Map<String, Object> row : rows) {
            if (json.length() > 1)
                json.append(',');
            json.append('{');
            boolean first = true;
            for (Map.Entry<String, Object> entry : row.entrySet()) {
                if (!first)
                    json.append(',');
                first = false;
                quote(json, entry.getKey());
                json.append(':');
                Object value = entry.getValue();
                if (value instanceof Number)
                    json.append(value);
                else
                    quote(json, String.valueOf(value));
            }
            json.append('}');
        }
        return json.append(']').toString();
    }

    public static String one(Map<String, Object> row) {
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(row);
        return array(rows);
    }

    /** The acknowledgement: non-empty and result "1" (census §0.4). */
    public static String ack() {
        return one(row("result", "1"));
    }

    /** Nothing done: an empty array, on which the app does nothing. */
    public static String none() {
        return "[]";
    }

    /** A user id as the app reads it with getLong: a JSON number where it is one. */
    public static Object idValue(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return id;
        }
    }

    private static void quote(StringBuilder json, String text) {
        json.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"': json.append("\\\""); break;
                case '\\': json.append("\\\\"); break;
                case '\n': json.append("\\n"); break;
                case '\r': json.append("\\r"); break;
                case '\t': json.append("\\t"); break;
                default:
                    if (c < 0x20)
                        json.append(String.format("\\u%04x", (int) c));
                    else
                        json.append(c);
            }
        }
        json.append('"');
    }
}
