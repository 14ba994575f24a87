// Part of the local stand-in server (stubs/server): one HTTP request, read in full.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Unlike HttpExchange's headers, which keep every value of a name, only each header's first value
 * is kept, under its lower-cased name, which header() also lower-cases.
 */
public final class Request {
    private final String method;
    private final String host;
    private final String path;
    private final Map<String, String> query;
    private final Map<String, String> form;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final String body;
    private JsonElement json;

    Request(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        String hostHeader = exchange.getRequestHeaders().getFirst("Host");
        host = hostHeader == null ? "" : hostHeader.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
        path = exchange.getRequestURI().getPath();
        query = parseForm(exchange.getRequestURI().getRawQuery());
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
        // The body is read to the end here, so the exchange's stream is spent and later code must
        // use body() or json().
        body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = header("content-type");
        form = type != null && type.startsWith("application/x-www-form-urlencoded") ? parseForm(body) : Map.of();
    }

    public String method() {
        return method;
    }

    /** Host header without port, lower case. */
    public String host() {
        return host;
    }

    public String path() {
        return path;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    public String body() {
        return body;
    }

    public Map<String, String> query() {
        return query;
    }

    /**
     * The body parsed as JSON; JsonNull when it is empty.
     *
     * @throws com.google.gson.JsonParseException when the body is not JSON
     */
    public JsonElement json() {
        if (json == null) {
            json = JsonParser.parseString(body);
        }
        return json;
    }

    /** A parameter from the query, else the form body, else a top-level field of a JSON object body. */
    public String param(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        if (form.containsKey(name)) {
            return form.get(name);
        }
        String type = header("content-type");
        if (type != null && type.startsWith("application/json") && json().isJsonObject()) {
            JsonElement e = ((JsonObject) json()).get(name);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
        }
        return null;
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }
}
