// Part of the local stand-in server (stubs/server): an HTTP answer.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public final class Reply {
    static final Gson GSON = new Gson();

    final int status;
    final String contentType;
    final byte[] body;

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** 200 with the object as JSON (Gson field names). */
    public static Reply json(Object value) {
        return json(200, value);
    }

    public static Reply json(int status, Object value) {
        String text = value instanceof String ? (String) value : GSON.toJson(value);
        return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply text(int status, String contentType, String text) {
        return new Reply(status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Error status with body {"code": status, "msg": message}. */
    public static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", status);
        o.addProperty("msg", message);
        return json(status, o);
    }
}
