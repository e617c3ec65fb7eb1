/*
 * Each request is answered by reading the data file, decoding the query into a map and letting
 * select pick the answer. settings/SettingsGet gives the whole settings object, unfiltered.
 * exams/ExamsGetTemp filters like ExamsGet but with examType set to 1, which replaces any examType
 * the caller sent. A path that is not in TABLES gives 404 with an empty body.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's REST back end, which can't be had here. It answers GET on each path of
 * BackEnd/JsonPlaceHolder under /api/ with the records of a JSON data file (read anew on every
 * request) whose fields match every query parameter. Any other path answers 404.
 * Run: BackEnd PORT DATA_FILE; the app finds it through the "backend.url" system property.
 */
public class BackEnd {
    private static final Map<String, String> TABLES = new HashMap<>();
    static {
        TABLES.put("levels/LevelsGet", "levels");
        TABLES.put("materials/MaterialsGet", "materials");
        TABLES.put("units/UnitsGetDropDownList", "units");
        TABLES.put("exams/ExamsGetPerm", "exams");
        TABLES.put("exams/ExamsGet", "exams");
        TABLES.put("exams/ExamsGetTemp", "exams");
        TABLES.put("notifications/NotificationsGet", "notifications");
    }

    private final HttpServer server;
    private final Path data;

    public BackEnd(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::answer);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        JsonObject records;
        try (Reader reader = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
            records = new Gson().fromJson(reader, JsonObject.class);
        }
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(URLDecoder.decode(keyValue[0], "UTF-8"),
                    keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        JsonElement answer = select(exchange.getRequestURI().getPath().substring("/api/".length()), records, query);
        byte[] body = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static JsonElement select(String path, JsonObject records, Map<String, String> query) {
        if (path.equals("settings/SettingsGet")) {
            return records.get("settings");
        }
        if (path.equals("exams/ExamsGetTemp")) {
            query.put("examType", "1");
        }
        String table = TABLES.get(path);
        if (table == null) {
            return null;
        }
        JsonArray found = new JsonArray();
        for (JsonElement record : records.getAsJsonArray(table)) {
            boolean matches = true;
            for (Map.Entry<String, String> parameter : query.entrySet()) {
                JsonElement value = record.getAsJsonObject().get(parameter.getKey());
                matches &= value != null && value.getAsString().equals(parameter.getValue());
            }
            if (matches) {
                found.add(record);
            }
        }
        return found;
    }

    public static void main(String[] args) throws IOException {
        BackEnd backEnd = new BackEnd(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Back-end stand-in at " + backEnd.url() + " serving " + args[1]);
    }
}
