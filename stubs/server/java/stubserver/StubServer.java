/*
 * Stand-in for the app's backend (its config, match lists, live links, score cards and images),
 * which can't be had here. A small JDK HTTP server on 127.0.0.1 that answers from a JSON data file,
 * read again on every request, so changing the file changes the answers. See README.md ("Start")
 * and stubs/server/sample.json for the data file's format.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    private static final String IN_PROGRESS = "IN_PROGRESS";
    private static final String COMPLETED = "COMPLETED";
    /** /live/{id}.json and /scorecard/{id}.json */
    private static final Pattern MATCH_PATH = Pattern.compile("/(live|scorecard)/([^/]+)\\.json");
    /** a plain file name: no folders, no hidden files */
    private static final Pattern IMAGE_NAME = Pattern.compile("[A-Za-z0-9_-][A-Za-z0-9_.-]*");

    private final HttpServer server;
    private final File dataFile;

    private StubServer(HttpServer server, File dataFile) {
        this.server = server;
        this.dataFile = dataFile;
    }

    /** Starts answering from dataFile on 127.0.0.1:port (0: any free port). */
    public static StubServer start(File dataFile, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer stub = new StubServer(http, dataFile);
        http.createContext("/", stub::handle);
        http.start();
        return stub;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                String name = path.substring("/images/".length());
                File image = new File(new File(dataFile.getAbsoluteFile().getParentFile(), "images"), name);
                if (IMAGE_NAME.matcher(name).matches() && image.isFile()) {
                    send(exchange, 200, "image/png", Files.readAllBytes(image.toPath()));
                } else {
                    send(exchange, 404, "text/plain; charset=utf-8", new byte[0]);
                }
            } else {
                JsonObject data;
                try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
                    data = new JsonParser().parse(reader).getAsJsonObject();
                }
                String host = exchange.getRequestHeaders().getFirst("Host");
                String imageBase = "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/images/";
                JsonElement answer = answer(path, data, imageBase);
                if (answer == null) {
                    send(exchange, 404, "application/json; charset=utf-8", "{}".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The body for path, or null for 404. */
    private static JsonElement answer(String path, JsonObject data, String imageBase) {
        JsonArray matches = data.has("matches") ? data.getAsJsonArray("matches") : new JsonArray();
        switch (path) {
            case "/config.json":
                return data.get("config");
            case "/upcoming.json":
            case "/live.json":
                JsonArray list = new JsonArray();
                for (JsonElement element : matches) {
                    String status = status(element.getAsJsonObject());
                    boolean live = IN_PROGRESS.equals(status);
                    if (path.equals("/live.json") ? live : !live && !COMPLETED.equals(status)) {
                        list.add(forApp(element.getAsJsonObject(), imageBase));
                    }
                }
                return response(list);
            case "/completed.json":
                Map<String, JsonObject> series = new LinkedHashMap<>();
                for (JsonElement element : matches) {
                    JsonObject match = element.getAsJsonObject();
                    if (COMPLETED.equals(status(match))) {
                        String title = match.has("series") ? match.get("series").getAsString() : "";
                        series.computeIfAbsent(title, t -> {
                            JsonObject group = new JsonObject();
                            group.addProperty("title", t);
                            group.add("seriesId", match.get("seriesId"));
                            group.add("match", new JsonArray());
                            return group;
                        }).getAsJsonArray("match").add(forApp(match, imageBase));
                    }
                }
                JsonArray groups = new JsonArray();
                series.values().forEach(groups::add);
                return response(groups);
            default:
                Matcher m = MATCH_PATH.matcher(path);
                JsonObject match = m.matches() ? find(matches, m.group(2)) : null;
                if (match == null) {
                    return null;
                } else if (m.group(1).equals("live")) {
                    return match.has("live") && match.get("live").isJsonObject() ? match.get("live") : null;
                }
                JsonObject scoreCard = new JsonObject();
                scoreCard.add("cricketScore", forApp(match, imageBase));
                JsonObject body = new JsonObject();
                body.addProperty("ResponseCode", 1);
                body.addProperty("ResponseMsg", "Success");
                body.add("data", scoreCard);
                return body;
        }
    }

    private static String status(JsonObject match) {
        return match.has("status") && !match.get("status").isJsonNull() ? match.get("status").getAsString() : "";
    }

    private static JsonObject find(JsonArray matches, String id) {
        for (JsonElement element : matches) {
            JsonObject match = element.getAsJsonObject();
            if (match.has("id") && match.get("id").getAsString().equals(id)) {
                return match;
            }
        }
        return null;
    }

    /** {"ResponseCode":1,"ResponseMsg":..,"data":list}, or ResponseCode 0 for an empty list. */
    private static JsonObject response(JsonArray list) {
        JsonObject body = new JsonObject();
        body.addProperty("ResponseCode", list.size() == 0 ? 0 : 1);
        body.addProperty("ResponseMsg", list.size() == 0 ? "No data found" : "Success");
        body.add("data", list);
        return body;
    }

    /** A copy of match without the server-side keys, its image names made into URLs. */
    private static JsonObject forApp(JsonObject match, String imageBase) {
        JsonObject copy = match.deepCopy();
        copy.remove("series");
        copy.remove("seriesId");
        copy.remove("live");
        for (String key : new String[]{"t1Flag", "t2Flag"}) {
            if (copy.has(key) && copy.get(key).isJsonPrimitive()) {
                copy.addProperty(key, imageUrl(copy.get(key).getAsString(), imageBase));
            }
        }
        for (String key : new String[]{"img1", "img2"}) {
            if (copy.has(key) && copy.get(key).isJsonArray()) {
                JsonArray urls = new JsonArray();
                copy.getAsJsonArray(key).forEach(name -> urls.add(imageUrl(name.getAsString(), imageBase)));
                copy.add(key, urls);
            }
        }
        return copy;
    }

    private static String imageUrl(String name, String imageBase) {
        return name.isEmpty() || name.contains("://") ? name : imageBase + name;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Arguments: the data file and the port (0: any free port). Runs until the process ends. */
    public static void main(String[] args) throws IOException {
        StubServer stub = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("StubServer listening on port " + stub.getPort());
    }
}
