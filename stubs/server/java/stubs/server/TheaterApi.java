// Part of the local stand-in server (stubs/server): the theater module's calls
// (com.alreno.playground.theater). Not the real service.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * server.example, every call POST with a JSON object of strings, answered in the envelope
 * {code: 0, message, servertime, result} (code 1 with a message for a refused call). The user is
 * the row of table "users" (shared with MainCommonApi's /User/init) whose token is the token
 * header, else whose touchid is the touchid header; a new device gets a new row.
 * Seed data (read only): data/theater/categories, rotation, videos, pay_conf, vip_conf,
 * activities, sign_days, and account (a new account's row: no coins, the user-info switches and
 * interstitial counts that User/get_info sends). State: tables theater/accounts (gold, vip end,
 * sign-in, those switches), theater/racks,
 * theater/history, theater/unlocked, theater/orders, theater/gold_log.
 * An episode n of a series plays when n &lt;= free, when the user bought or ad-unlocked it, or,
 * for VIP series (vip 2 and 3), while the user's membership runs.
 * Orders (WechatPay/getPrePayId) stay unpaid until {@link #markPaid}, which credits the coins or
 * membership once; getOrderRet then answers status "1".
 * GET static.example: the cover, banner and icon pictures named above, as plain PNGs.
 */
final class TheaterApi implements Api {
    static final String ACCOUNTS = "theater/accounts";
    static final String RACKS = "theater/racks";
    static final String HISTORY = "theater/history";
    static final String UNLOCKED = "theater/unlocked";
    static final String ORDERS = "theater/orders";
    static final String GOLD_LOG = "theater/gold_log";

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.post("/VideoCenter/getRotation", r -> ok(r, listOf(store.table("theater/rotation"))));
        router.post("/VideoCenter/getBlock", r -> ok(r, listOf(store.table("theater/categories"))));
        router.post("/VideoCenter/getVideoList", this::videoList);
        router.post("/VideoCenter/getIconVideoList", this::videoList);
        router.post("/VideoCenter/getVideoDrama", this::videoDrama);
        router.post("/VideoCenter/getVideoDramaSite", this::dramaSite);
        router.post("/VideoCenter/getVideosEndRecommend", this::endRecommend);
        router.post("/VideoCenter/getRecommentVideo", this::recommend);
        router.post("/User/get_info", this::userInfo);
        router.post("/User/getVideoHistory", this::history);
        router.post("/User/saveUserVideoLogs", this::saveHistory);
        router.post("/User/getVideosRack", this::racks);
        router.post("/User/savaUserVideoRack", this::addRack);
        router.post("/User/cancelUserVideoRack", this::cancelRack);
        router.post("/WechatPay/buyVideosDrama", this::buy);
        router.post("/WechatPay/videoUnlock", this::adUnlock);
        router.post("/WechatPay/getPrePayId", this::prePay);
        router.post("/WechatPay/getOrderRet", this::orderRet);
        router.post("/WechatPay/getPayHistory", this::payHistory);
        router.post("/WechatPay/getGoldHistory", this::goldHistory);
        router.post("/WechatPay/userSign", this::sign);
        router.post("/WechatPay/userVideoGold", this::doubleGold);
        List<String> images = new ArrayList<>(List.of("/videoapp/img/vip-free.jpg", "/videoapp/img/vip-xm.jpg",
                "/videoapp/img/vip-discount.jpg", "/videoapp/img/vip-sign.jpg"));
        rows("theater/videos").forEach(v -> images.add("/theater/cover/" + str(v, "vid") + ".jpg"));
        for (JsonObject group : rows("theater/rotation")) {
            group.getAsJsonArray("list").forEach(e -> images.add(URI.create(str(e.getAsJsonObject(), "img_url")).getPath()));
        }
        images.stream().distinct().forEach(path -> router.get(path, r -> image(path)));
    }

    /** The static.example pictures (covers, banners, icons) as plain one-colour PNGs. */
    private static Reply image(String path) throws IOException {
        // Each picture is one flat colour, 90 by 120, instead of the real cover, banner or icon;
        // 0x808080 OR the hash masked with 0x7F7F7F keeps each of red, green and blue in 128–255,
        // so a path always gets the same light colour.
        BufferedImage picture = new BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(new Color(0x808080 | (path.hashCode() & 0x7F7F7F)));
        g.fillRect(0, 0, 90, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    /**
     * Marks an order paid, as the payment provider's notice would, and credits its coins or
     * membership once; false for an unknown order.
     */
    static boolean markPaid(Store store, String orderId) {
        JsonObject order = find(store.table(ORDERS), o -> orderId.equals(str(o, "order_id")));
        if (order == null) {
            return false;
        }
        JsonObject account = find(store.table(ACCOUNTS), a -> str(order, "uid").equals(str(a, "uid")));
        synchronized (account) {
            if (!order.get("paid").getAsBoolean()) {
                order.addProperty("paid", true);
                if (order.has("months")) {
                    Calendar end = Calendar.getInstance();
                    end.setTimeInMillis(Math.max(System.currentTimeMillis(), account.get("vipEnd").getAsLong()));
                    end.add(Calendar.MONTH, order.get("months").getAsInt());
                    account.addProperty("vipEnd", end.getTimeInMillis());
                } else {
                    account.addProperty("gold", account.get("gold").getAsInt() + order.get("gold").getAsInt());
                }
            }
        }
        return true;
    }

    // ---- catalogue

    private Reply videoList(Request r) {
        String id = r.param("id");
        int page = Math.max(1, num(r.param("page"), 1));
        int size = Math.max(1, num(r.param("pageSize"), 10));
        JsonObject account = account(r);
        List<JsonObject> videos = new ArrayList<>();
        for (JsonObject v : rows("theater/videos")) {
            if (id == null || "10".equals(id) || v.getAsJsonArray("categories").contains(new JsonPrimitive(id))) {
                videos.add(v);
            }
        }
        if ("10".equals(id)) {
            videos.sort(Comparator.comparingInt((JsonObject v) -> v.get("hot").getAsInt()).reversed());
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(videos.size(), page * size); i++) {
            list.add(series(account, videos.get(i)));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("count", videos.size());
        return ok(r, result);
    }

    private Reply videoDrama(Request r) {
        JsonObject video = video(r.param("vid"));
        if (video == null) {
            return fail(r, "剧集不存在");
        }
        JsonObject account = account(r);
        JsonObject result = new JsonObject();
        result.add("videoInfo", series(account, video));
        JsonArray list = new JsonArray();
        for (int n = 1; n <= video.get("publishCount").getAsInt(); n++) {
            list.add(episode(account, video, n));
        }
        result.add("list", list);
        return ok(r, result);
    }

    private Reply dramaSite(Request r) {
        JsonObject video = video(r.param("vid"));
        int n = num(r.param("id"), 0);
        if (video == null || n < 1 || n > video.get("publishCount").getAsInt()) {
            return fail(r, "剧集不存在");
        }
        if (!playable(account(r), video, n)) {
            return fail(r, "本集未解锁");
        }
        JsonObject result = new JsonObject();
        result.addProperty("url", url(video, n));
        return ok(r, result);
    }

    private Reply endRecommend(Request r) {
        List<JsonObject> videos = rows("theater/videos");
        JsonObject result = new JsonObject();
        result.add("vid", videos.get((int) (store.nextId() % videos.size())).get("vid"));
        return ok(r, result);
    }

    /** The first episode of every series, as one vertical feed; each item is its own series' info (no videoInfo). */
    private Reply recommend(Request r) {
        JsonObject account = account(r);
        JsonArray list = new JsonArray();
        for (JsonObject v : rows("theater/videos")) {
            list.add(episode(account, v, 1));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return ok(r, result);
    }

    // ---- user, history, pursue list

    private Reply userInfo(Request r) {
        JsonObject account = account(r);
        JsonObject result = new JsonObject();
        for (String key : new String[]{"signSwitch", "buyRemind", "cpAdInterVal", "cpCoverCnt", "cpCount", "unlockCnt"}) {
            result.add(key, account.get(key));
        }
        JsonObject info = new JsonObject();
        info.addProperty("user_id", str(account, "uid"));
        info.addProperty("gold", account.get("gold").getAsInt());
        info.addProperty("phone", "");
        info.addProperty("nickName", "用户" + str(account, "uid"));
        long vipEnd = account.get("vipEnd").getAsLong();
        info.addProperty("isVip", vipEnd > System.currentTimeMillis());
        info.addProperty("vipEndTime", vipEnd == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(vipEnd)));
        info.addProperty("vipStatus", vipEnd == 0 ? 3 : vipEnd > System.currentTimeMillis() ? 1 : 2);
        result.add("user_info", info);
        result.add("payConf", listOf(store.table("theater/pay_conf")));
        result.add("vipConf", listOf(store.table("theater/vip_conf")));
        return ok(r, result);
    }

    private Reply history(Request r) {
        JsonObject account = account(r);
        List<JsonObject> mine = mine(HISTORY, account);
        mine.sort(Comparator.comparingLong((JsonObject h) -> h.get("at").getAsLong()).reversed());
        return ok(r, page(r, account, mine));
    }

    private Reply saveHistory(Request r) {
        JsonObject account = account(r);
        JsonObject video = video(r.param("vid"));
        if (video == null) {
            return fail(r, "剧集不存在");
        }
        String uid = str(account, "uid");
        List<JsonObject> rows = store.table(HISTORY);
        synchronized (rows) {
            JsonObject row = find(rows, h -> uid.equals(str(h, "uid")) && str(video, "vid").equals(str(h, "vid")));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("uid", uid);
                row.addProperty("vid", str(video, "vid"));
                rows.add(row);
            }
            row.addProperty("dramaNum", Math.max(1, num(r.param("id"), 1)));
            row.addProperty("at", System.nanoTime());
        }
        return ok(r, JsonNull.INSTANCE);
    }

    private Reply racks(Request r) {
        JsonObject account = account(r);
        List<JsonObject> mine = mine(RACKS, account);
        mine.sort(Comparator.comparingLong((JsonObject h) -> h.get("at").getAsLong()).reversed());
        return ok(r, page(r, account, mine));
    }

    private Reply addRack(Request r) {
        JsonObject account = account(r);
        JsonObject video = video(r.param("vid"));
        if (video == null) {
            return fail(r, "剧集不存在");
        }
        String uid = str(account, "uid");
        List<JsonObject> rows = store.table(RACKS);
        synchronized (rows) {
            if (find(rows, h -> uid.equals(str(h, "uid")) && str(video, "vid").equals(str(h, "vid"))) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("uid", uid);
                row.addProperty("vid", str(video, "vid"));
                row.addProperty("at", System.nanoTime());
                rows.add(row);
            }
        }
        return ok(r, status("1"));
    }

    private Reply cancelRack(Request r) {
        String uid = str(account(r), "uid");
        String vid = r.param("vid");
        List<JsonObject> rows = store.table(RACKS);
        boolean removed = rows.removeIf(h -> uid.equals(str(h, "uid")) && String.valueOf(vid).equals(str(h, "vid")));
        return ok(r, status(removed ? "1" : "0"));
    }

    // ---- coins, unlocks, orders

    private Reply buy(Request r) {
        JsonObject account = account(r);
        JsonObject video = video(r.param("vid"));
        int n = num(r.param("id"), 0);
        if (video == null || n < 1 || n > video.get("publishCount").getAsInt()) {
            return fail(r, "剧集不存在");
        }
        JsonObject result = new JsonObject();
        synchronized (account) {
            int price = video.get("price").getAsInt();
            boolean open = playable(account, video, n);
            if (!open && (price <= 0 || account.get("gold").getAsInt() < price)) {
                result.addProperty("status", 0);
                result.addProperty("url", "");
                result.addProperty("gold", account.get("gold").getAsInt());
                return ok(r, result);
            }
            if (!open) {
                account.addProperty("gold", account.get("gold").getAsInt() - price);
                unlock(account, video, n);
                JsonObject log = new JsonObject();
                log.addProperty("uid", str(account, "uid"));
                log.addProperty("decr", String.valueOf(price));
                log.addProperty("source", "购买剧集");
                log.addProperty("videoName", str(video, "name"));
                log.addProperty("dramaNum", String.valueOf(n));
                log.addProperty("time", now());
                store.table(GOLD_LOG).add(log);
                account.addProperty("buyRemind", false);
            }
            result.addProperty("status", 1);
            result.addProperty("url", url(video, n));
            result.addProperty("gold", account.get("gold").getAsInt());
        }
        return ok(r, result);
    }

    private Reply adUnlock(Request r) {
        JsonObject video = video(r.param("vid"));
        int n = num(r.param("id"), 0);
        if (video == null || n < 1 || n > video.get("publishCount").getAsInt()
                || !"ADVIDEOUNLOCK".equals(str(video, "unlock"))) {
            return ok(r, status("0"));
        }
        unlock(account(r), video, n);
        return ok(r, status("1"));
    }

    /** pay_id names a coin (pay_conf) or VIP (vip_conf) plan, activity_id an activity. */
    private Reply prePay(Request r) {
        JsonObject account = account(r);
        String payId = r.param("pay_id");
        String activityId = r.param("activity_id");
        JsonObject plan = payId != null ? find(rows("theater/pay_conf"), p -> payId.equals(str(p, "id"))) : null;
        JsonObject vip = payId != null ? find(rows("theater/vip_conf"), p -> payId.equals(str(p, "id"))) : null;
        JsonObject act = activityId != null ? find(rows("theater/activities"), p -> activityId.equals(str(p, "id"))) : null;
        if (plan == null && vip == null && act == null) {
            return fail(r, "充值项不存在");
        }
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "T" + store.nextId());
        order.addProperty("uid", str(account, "uid"));
        order.addProperty("paid", false);
        order.addProperty("time", now());
        if (plan != null) {
            order.addProperty("money", str(plan, "money"));
            order.addProperty("gold", Integer.parseInt(str(plan, "gold")));
        } else if (vip != null) {
            order.addProperty("money", str(vip, "money"));
            order.addProperty("months", vip.get("time").getAsInt());
        } else {
            order.addProperty("money", str(act, "money"));
            order.addProperty("gold", act.get("gold").getAsInt());
            order.addProperty("actMsg", str(act, "actMsg"));
        }
        store.table(ORDERS).add(order);
        JsonObject result = new JsonObject();
        // appid, partnerid and sign are fixed and prepayid and noncestr are random, so none of
        // them comes from WeChat Pay, whose app payment checks sign as a signature over the other
        // fields made with the merchant key; the order here is settled only through markPaid.
        result.addProperty("appid", "YOUR_WX_APP_ID");
        result.addProperty("partnerid", "1900000109");
        result.addProperty("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
        result.addProperty("package", "Sign=WXPay");
        result.addProperty("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        result.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        result.addProperty("sign", "stand-in");
        result.addProperty("orderid", str(order, "order_id"));
        return ok(r, result);
    }

    private Reply orderRet(Request r) {
        JsonObject account = account(r);
        String orderId = r.param("order_id");
        JsonObject order = find(rows(ORDERS), o -> String.valueOf(orderId).equals(str(o, "order_id"))
                && str(account, "uid").equals(str(o, "uid")));
        if (order == null) {
            return fail(r, "订单不存在");
        }
        JsonObject result = new JsonObject();
        synchronized (account) {
            result.addProperty("status", order.get("paid").getAsBoolean() ? "1" : "0");
            result.addProperty("gold", account.get("gold").getAsInt());
            result.add("actMsg", order.has("actMsg") ? order.get("actMsg") : JsonNull.INSTANCE);
        }
        return ok(r, result);
    }

    private Reply payHistory(Request r) {
        JsonObject account = account(r);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : mine(ORDERS, account)) {
            if (o.get("paid").getAsBoolean() && o.has("gold")) {
                JsonObject row = new JsonObject();
                row.addProperty("money", str(o, "money"));
                row.addProperty("incrGold", str(o, "gold"));
                row.addProperty("status", "1");
                row.addProperty("time", str(o, "time"));
                mine.add(0, row);
            }
        }
        return ok(r, rawPage(r, mine));
    }

    private Reply goldHistory(Request r) {
        List<JsonObject> mine = mine(GOLD_LOG, account(r));
        Collections.reverse(mine);
        return ok(r, rawPage(r, mine));
    }

    // ---- daily sign-in

    private Reply sign(Request r) {
        JsonObject account = account(r);
        List<JsonObject> days = rows("theater/sign_days");
        String today = day(0);
        JsonObject result = new JsonObject();
        synchronized (account) {
            boolean first = !today.equals(str(account, "signDate"));
            if (first) {
                int count = day(-1).equals(str(account, "signDate")) ? account.get("signCnt").getAsInt() % days.size() + 1 : 1;
                int gold = days.get(count - 1).get("gold").getAsInt() + (count == days.size() ? days.get(count - 1).get("give").getAsInt() : 0);
                account.addProperty("signCnt", count);
                account.addProperty("signDate", today);
                account.addProperty("signGold", gold);
                account.addProperty("doubled", false);
                account.addProperty("gold", account.get("gold").getAsInt() + gold);
            }
            int count = account.get("signCnt").getAsInt();
            result.addProperty("status", first ? "1" : "0");
            result.addProperty("signCnt", count);
            result.addProperty("nowGold", account.get("signGold").getAsInt());
            result.addProperty("double", account.get("doubled").getAsBoolean() ? 0 : 1);
            result.addProperty("nextGold", days.get(count % days.size()).get("gold").getAsInt());
            JsonArray list = new JsonArray();
            for (int i = 0; i < days.size(); i++) {
                JsonObject d = new JsonObject();
                d.add("gold", days.get(i).get("gold"));
                d.add("give", days.get(i).get("give"));
                d.addProperty("status", i < count ? "1" : "0");
                list.add(d);
            }
            result.add("list", list);
        }
        return ok(r, result);
    }

    private Reply doubleGold(Request r) {
        JsonObject account = account(r);
        synchronized (account) {
            if (!day(0).equals(str(account, "signDate")) || account.get("doubled").getAsBoolean()) {
                return fail(r, "今日已领取");
            }
            int gold = account.get("signGold").getAsInt();
            account.addProperty("doubled", true);
            account.addProperty("gold", account.get("gold").getAsInt() + gold);
            JsonObject result = new JsonObject();
            result.addProperty("gold", gold);
            return ok(r, result);
        }
    }

    // ---- helpers

    /** The caller's theater account, made on first use from data/theater/account. */
    private JsonObject account(Request r) {
        String token = r.header("token");
        String device = r.header("touchid");
        List<JsonObject> users = store.table("users");
        JsonObject user;
        synchronized (users) {
            user = token == null ? null : find(users, u -> token.equals(str(u, "token")));
            if (user == null && device != null) {
                user = find(users, u -> device.equals(str(u, "touchid")));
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
        String uid = str(user, "uid");
        List<JsonObject> accounts = store.table(ACCOUNTS);
        synchronized (accounts) {
            JsonObject account = find(accounts, a -> uid.equals(str(a, "uid")));
            if (account == null) {
                account = store.seed("theater/account").getAsJsonObject();
                account.addProperty("uid", uid);
                accounts.add(account);
            }
            return account;
        }
    }

    private boolean playable(JsonObject account, JsonObject video, int n) {
        if (n <= video.get("free").getAsInt()) {
            return true;
        }
        int vip = video.get("vip").getAsInt();
        if ((vip == 2 || vip == 3) && account.get("vipEnd").getAsLong() > System.currentTimeMillis()) {
            return true;
        }
        String uid = str(account, "uid");
        return find(rows(UNLOCKED), u -> uid.equals(str(u, "uid")) && str(video, "vid").equals(str(u, "vid"))
                && u.get("n").getAsInt() == n) != null;
    }

    private void unlock(JsonObject account, JsonObject video, int n) {
        JsonObject row = new JsonObject();
        row.addProperty("uid", str(account, "uid"));
        row.addProperty("vid", str(video, "vid"));
        row.addProperty("n", n);
        store.table(UNLOCKED).add(row);
    }

    /** A series as its card: the last watched episode and the pursue flag of this user. */
    private JsonObject series(JsonObject account, JsonObject video) {
        String uid = str(account, "uid");
        JsonObject watched = find(rows(HISTORY), h -> uid.equals(str(h, "uid")) && str(video, "vid").equals(str(h, "vid")));
        JsonObject info = episode(account, video, watched == null ? 1 : watched.get("dramaNum").getAsInt());
        info.addProperty("play", 1);
        info.addProperty("unlock", "");
        return info;
    }

    private JsonObject episode(JsonObject account, JsonObject video, int n) {
        String uid = str(account, "uid");
        boolean play = playable(account, video, n);
        boolean racked = find(rows(RACKS), h -> uid.equals(str(h, "uid")) && str(video, "vid").equals(str(h, "vid"))) != null;
        JsonObject e = new JsonObject();
        e.add("label", video.get("label"));
        e.addProperty("dramaNum", n);
        e.addProperty("dramaUpNum", video.get("publishCount").getAsInt());
        e.addProperty("unlock", play ? "" : str(video, "unlock"));
        e.add("publish_hour", video.get("publish_hour"));
        e.add("publish_num", video.get("publish_num"));
        e.addProperty("unlock_text", play ? "" : "每日" + str(video, "publish_hour") + "点更新");
        e.addProperty("ahead_text", "会员提前看");
        for (String key : new String[]{"discount", "hot", "originalPrice", "price", "publishCount", "score", "vip", "end"}) {
            e.add(key, video.get(key));
        }
        e.addProperty("is_rack", racked ? 1 : 0);
        e.add("name", video.get("name"));
        e.add("title", video.get("title"));
        e.add("vid", video.get("vid"));
        e.addProperty("play", play ? 1 : 0);
        e.addProperty("thumb", "https://static.example/theater/cover/" + str(video, "vid") + ".jpg");
        e.addProperty("publishRemind", video.get("end").getAsInt() == 1 ? "已完结" : "每日" + str(video, "publish_hour") + "点更新");
        e.addProperty("publishTime", day(0));
        return e;
    }

    /** A page of history or pursue rows as series cards, with the total count. */
    private JsonObject page(Request r, JsonObject account, List<JsonObject> rows) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject video = video(str(row, "vid"));
            if (video != null) {
                cards.add(series(account, video));
            }
        }
        return rawPage(r, cards);
    }

    private JsonObject rawPage(Request r, List<JsonObject> rows) {
        int page = Math.max(1, num(r.param("page"), 1));
        int size = Math.max(1, num(r.param("pageSize"), 10));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            list.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("count", rows.size());
        return result;
    }

    private List<JsonObject> mine(String table, JsonObject account) {
        String uid = str(account, "uid");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (uid.equals(str(row, "uid"))) {
                mine.add(row);
            }
        }
        return mine;
    }

    private JsonObject video(String vid) {
        return vid == null ? null : find(rows("theater/videos"), v -> vid.equals(str(v, "vid")));
    }

    private static String url(JsonObject video, int n) {
        return "https://static.example/theater/video/" + str(video, "vid") + "/" + n + ".mp4";
    }

    private List<JsonObject> rows(String table) {
        List<JsonObject> rows = store.table(table);
        synchronized (rows) {
            return new ArrayList<>(rows);
        }
    }

    private static JsonObject find(List<JsonObject> rows, Predicate<JsonObject> test) {
        synchronized (rows) {
            for (JsonObject row : rows) {
                if (test.test(row)) {
                    return row;
                }
            }
        }
        return null;
    }

    private static JsonObject listOf(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        synchronized (rows) {
            rows.forEach(list::add);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    private static JsonObject status(String status) {
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        return result;
    }

    private static Reply ok(Request r, JsonElement result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("message", "");
        reply.addProperty("servertime", System.currentTimeMillis() / 1000);
        reply.add("result", result);
        return Reply.json(reply);
    }

    private static Reply fail(Request r, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.addProperty("message", message);
        reply.addProperty("servertime", System.currentTimeMillis() / 1000);
        return Reply.json(reply);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
