// Part of the local stand-in server (stubs/server): the statistics log host (com.calsario UBT upload).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.List;

/**
 * POST /upload with JSON {common: {...}, events: [{eid, ts, et, ...}, ...]}. Each accepted event
 * is kept in table "ubt_events" with the batch's common params under "common". A body without a
 * common object or without an events array is refused with 400 and nothing is kept.
 */
final class StatisticsApi implements Api {
    static final String TABLE = "ubt_events";
    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.post("/upload", this::upload);
    }

    private Reply upload(Request request) {
        JsonElement body;
        try {
            body = request.json();
        } catch (JsonParseException e) {
            return Reply.error(400, "body is not JSON");
        }
        if (!body.isJsonObject()) {
            return Reply.error(400, "body is not a JSON object");
        }
        JsonElement common = body.getAsJsonObject().get("common");
        JsonElement events = body.getAsJsonObject().get("events");
        if (common == null || !common.isJsonObject()) {
            return Reply.error(400, "missing common");
        }
        if (events == null || !events.isJsonArray()) {
            return Reply.error(400, "missing events");
        }
        for (JsonElement event : events.getAsJsonArray()) {
            if (!event.isJsonObject()) {
                return Reply.error(400, "event is not an object");
            }
        }
        List<JsonObject> table = store.table(TABLE);
        for (JsonElement event : events.getAsJsonArray()) {
            JsonObject row = event.getAsJsonObject().deepCopy();
            row.add("common", common);
            table.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", "ok");
        reply.addProperty("count", events.getAsJsonArray().size());
        return Reply.json(reply);
    }
}
