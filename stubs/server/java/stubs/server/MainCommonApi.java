// Part of the local stand-in server (stubs/server): the calls of the app's main and common modules.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * GET /reader/type-article (server.example): articles by type, paged, with the type list;
 * {code: 200, message, result: {list: [...], type_list: [{id, name}]}}, from data/article_types.json
 * and data/articles.json. Without type every article is listed.
 * POST /User/init: a token for the device in the touchid header (one user per device, table
 * "users"); {code: 0, message, servertime, result: {token}}.
 * GET /api/v1/init/time: {code: 200, msg, data: {microtime: "ms"}}; the server clock runs
 * offset_ms (first row of table "server_time", default 0) ahead of this machine's.
 * GET / (game.example and its test./pre. hosts): the H5 game page, data/game/index.html.
 */
final class MainCommonApi implements Api {
    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get("/reader/type-article", this::typeArticle);
        router.post("/User/init", this::init);
        router.get("/api/v1/init/time", this::time);
        for (String host : new String[]{"game.example", "test.game.example", "pre.game.example"}) {
            router.add(host, "GET", "/", this::gamePage);
        }
    }

    private Reply typeArticle(Request request) {
        String type = request.param("type");
        int page = intParam(request, "page", 1);
        int pageSize = intParam(request, "page_size", 20);
        if (page < 1 || pageSize < 1) {
            return Reply.json(envelope(400, "bad page", null));
        }
        List<JsonObject> matching = new ArrayList<>();
        List<JsonObject> articles = store.table("articles");
        synchronized (articles) {
            for (JsonObject article : articles) {
                if (type == null || type.isEmpty() || type.equals(article.get("type").getAsString())) {
                    matching.add(article);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(matching.size(), page * pageSize); i++) {
            list.add(matching.get(i));
        }
        JsonArray types = new JsonArray();
        List<JsonObject> typeTable = store.table("article_types");
        synchronized (typeTable) {
            typeTable.forEach(types::add);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.add("type_list", types);
        return Reply.json(envelope(200, "ok", result));
    }

    private Reply init(Request request) {
        String device = request.header("touchid");
        List<JsonObject> users = store.table("users");
        JsonObject user = null;
        synchronized (users) {
            if (device != null) {
                for (JsonObject row : users) {
                    if (row.has("touchid") && device.equals(row.get("touchid").getAsString())) {
                        user = row;
                    }
                }
            }
            if (user == null) {
                user = new JsonObject();
                user.addProperty("uid", store.nextId());
                if (device != null) {
                    user.addProperty("touchid", device);
                }
                user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
                users.add(user);
            }
        }
        JsonObject result = new JsonObject();
        result.add("token", user.get("token"));
        JsonObject reply = envelope(0, "", result);
        reply.addProperty("servertime", serverMillis() / 1000);
        return Reply.json(reply);
    }

    private Reply time(Request request) {
        JsonObject data = new JsonObject();
        data.addProperty("microtime", String.valueOf(serverMillis()));
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", "ok");
        reply.add("data", data);
        return Reply.json(reply);
    }

    private Reply gamePage(Request request) throws IOException {
        return Reply.text(200, "text/html; charset=utf-8", Files.readString(store.dataDir().resolve("game/index.html")));
    }

    private long serverMillis() {
        List<JsonObject> clock = store.table("server_time");
        synchronized (clock) {
            long offset = clock.isEmpty() ? 0 : clock.get(0).get("offset_ms").getAsLong();
            return System.currentTimeMillis() + offset;
        }
    }

    private static JsonObject envelope(int code, String message, JsonObject result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("result", result);
        return reply;
    }

    private static int intParam(Request request, String name, int fallback) {
        String value = request.param(name);
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
