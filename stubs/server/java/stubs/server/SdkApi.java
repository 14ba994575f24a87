// Part of the local stand-in server (stubs/server): ad-SDK device registration, push registration
// (com.brimeto.push) and a plain stand-in of the WeChat OAuth API (com.brivirix.sdk). Not the real services.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.List;
import java.util.UUID;

/**
 * server.example:
 * POST /logon/user with JSON {blackBox, mobileInfo, phoneId, p, type}: registers the device (table
 * "xs_devices", one row per phoneId); {code: "0", msg, data: {deviceId, code}} with data.code 1 for a
 * new device and 0 for a known one; without phoneId or blackBox {code: "1", msg}.
 * POST /User/saveRegister with JSON {user_alias?, register, channelType}: keeps the push registration
 * (table "push_registers", one row per register id); envelope {code, message, servertime, result}.
 * POST /api/v1/system/push/app/logout with JSON {user_alias}: drops the alias from its registrations.
 * api.weixin.qq.com (GET, query parameters as WeChat's OAuth API), a plain stand-in:
 * /sns/oauth2/access_token (code): a code of data/wx_auth_codes ({code, openid, nickname}) gives a
 * token {access_token, expires_in, refresh_token, openid, scope}, kept in table "wx_tokens".
 * /sns/oauth2/refresh_token (refresh_token): a new access token for a refresh token it gave.
 * /sns/auth (access_token): {errcode: 0, errmsg: "ok"} for a token it gave, else errcode 40001.
 * /sns/userinfo (access_token): {openid, nickname, sex, province, city, country, headimgurl}.
 * What it never gave is refused with HTTP 400 {errcode, errmsg}.
 */
final class SdkApi implements Api {
    static final String DEVICES = "xs_devices";
    static final String PUSH = "push_registers";
    static final String WX_CODES = "wx_auth_codes";
    static final String WX_TOKENS = "wx_tokens";
    private static final String WX = "api.weixin.qq.com";

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.post("/logon/user", this::logon);
        router.post("/User/saveRegister", this::saveRegister);
        router.post("/api/v1/system/push/app/logout", this::logout);
        router.add(WX, "GET", "/sns/oauth2/access_token", this::accessToken);
        router.add(WX, "GET", "/sns/oauth2/refresh_token", this::refreshToken);
        router.add(WX, "GET", "/sns/auth", this::auth);
        router.add(WX, "GET", "/sns/userinfo", this::userInfo);
    }

    private Reply logon(Request request) {
        JsonObject body = jsonBody(request);
        String phoneId = body == null ? null : string(body, "phoneId");
        String blackBox = body == null ? null : string(body, "blackBox");
        if (isEmpty(phoneId) || isEmpty(blackBox)) {
            JsonObject reply = new JsonObject();
            reply.addProperty("code", "1");
            reply.addProperty("msg", "参数错误");
            return Reply.json(reply);
        }
        List<JsonObject> devices = store.table(DEVICES);
        JsonObject device = null;
        boolean created = false;
        synchronized (devices) {
            for (JsonObject row : devices) {
                if (phoneId.equals(string(row, "phoneId"))) {
                    device = row;
                }
            }
            if (device == null) {
                device = new JsonObject();
                device.addProperty("phoneId", phoneId);
                device.addProperty("deviceId", "xs" + store.nextId());
                devices.add(device);
                created = true;
            }
            device.addProperty("blackBox", blackBox);
            device.add("mobileInfo", body.get("mobileInfo"));
            device.add("p", body.get("p"));
        }
        JsonObject data = new JsonObject();
        data.add("deviceId", device.get("deviceId"));
        data.addProperty("code", created ? 1 : 0);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "0");
        reply.addProperty("msg", "ok");
        reply.add("data", data);
        return Reply.json(reply);
    }

    private Reply saveRegister(Request request) {
        JsonObject body = jsonBody(request);
        String register = body == null ? null : string(body, "register");
        if (isEmpty(register)) {
            return Reply.json(envelope(400, "missing register"));
        }
        List<JsonObject> rows = store.table(PUSH);
        synchronized (rows) {
            rows.removeIf(row -> register.equals(string(row, "register")));
            rows.add(body.deepCopy());
        }
        return Reply.json(envelope(0, "ok"));
    }

    private Reply logout(Request request) {
        JsonObject body = jsonBody(request);
        String alias = body == null ? null : string(body, "user_alias");
        if (isEmpty(alias)) {
            return Reply.json(envelope(400, "missing user_alias"));
        }
        List<JsonObject> rows = store.table(PUSH);
        synchronized (rows) {
            for (JsonObject row : rows) {
                if (alias.equals(string(row, "user_alias"))) {
                    row.remove("user_alias");
                }
            }
        }
        return Reply.json(envelope(0, "ok"));
    }

    private Reply accessToken(Request request) {
        JsonObject grant = find(WX_CODES, "code", request.param("code"));
        return grant == null ? wxError(40029, "invalid code") : issue(grant, newToken());
    }

    private Reply refreshToken(Request request) {
        JsonObject token = find(WX_TOKENS, "refresh_token", request.param("refresh_token"));
        return token == null ? wxError(40030, "invalid refresh_token") : issue(token, string(token, "refresh_token"));
    }

    private Reply auth(Request request) {
        boolean given = find(WX_TOKENS, "access_token", request.param("access_token")) != null;
        JsonObject reply = new JsonObject();
        reply.addProperty("errcode", given ? 0 : 40001);
        reply.addProperty("errmsg", given ? "ok" : "invalid credential");
        return Reply.json(reply);
    }

    private Reply userInfo(Request request) {
        JsonObject token = find(WX_TOKENS, "access_token", request.param("access_token"));
        if (token == null) {
            return wxError(40001, "invalid credential");
        }
        JsonObject user = new JsonObject();
        user.add("openid", token.get("openid"));
        user.add("nickname", token.get("nickname"));
        user.addProperty("sex", 0);
        user.addProperty("province", "");
        user.addProperty("city", "");
        user.addProperty("country", "CN");
        user.addProperty("headimgurl", "");
        return Reply.json(user);
    }

    /** Keeps a new access token for the user of the code or token and answers it as WeChat does. */
    private Reply issue(JsonObject user, String refresh) {
        JsonObject token = new JsonObject();
        token.addProperty("access_token", newToken());
        token.addProperty("expires_in", 7200);
        token.addProperty("refresh_token", refresh);
        token.add("openid", user.get("openid"));
        token.addProperty("scope", "snsapi_userinfo");
        JsonObject row = token.deepCopy();
        row.add("nickname", user.get("nickname"));
        store.table(WX_TOKENS).add(row);
        return Reply.json(token);
    }

    private JsonObject find(String table, String field, String value) {
        List<JsonObject> rows = store.table(table);
        synchronized (rows) {
            for (JsonObject row : rows) {
                if (value != null && value.equals(string(row, field))) {
                    return row;
                }
            }
        }
        return null;
    }

    private static Reply wxError(int errcode, String errmsg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errcode", errcode);
        reply.addProperty("errmsg", errmsg);
        return Reply.json(400, reply);
    }

    private static JsonObject envelope(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.addProperty("servertime", System.currentTimeMillis() / 1000);
        reply.add("result", null);
        return reply;
    }

    private static JsonObject jsonBody(Request request) {
        try {
            JsonElement body = request.json();
            return body.isJsonObject() ? body.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
