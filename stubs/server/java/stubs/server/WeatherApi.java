// Part of the local stand-in server (stubs/server): the weather module's calls
// (com.norlavio.sweetweather.weather). Not the real service.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * weather.example (climate/weather/...) and static.weather.example (weather/city.json), answered
 * in the envelope {code: 0, message, servertime, result} (code 1 with a message for a refused
 * call). Seed data (read only): data/weather/cities.json (each city's code, names, "lon,lat",
 * whether it is hot, today's high and day-night spread, a cycle of sky codes, base AQI, wind,
 * sunrise and sunset), data/weather/city.json (the hot list's version), data/weather/health.json
 * (articles with their bodies).
 * A coordinate is answered for the nearest city. Forecasts are worked out from the city's seed:
 * day i has sky skycons[i % n], high = high + ((i * 7 + adCode) % 5) - 2, low = high - spread, AQI
 * = aqi + (i * 11) % 40 (level 1..5 by 50/100/150/200); hours follow a sine between low and high
 * peaking at 15:00, Beijing time.
 */
final class WeatherApi implements Api {
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.add("static.weather.example", "GET", "/weather/city.json", this::hotCities);
        router.post("/climate/weather/search", this::search);
        router.get("/climate/weather/current", this::current);
        router.get("/climate/weather/getweather", this::weather);
        router.get("/climate/weather/health", this::health);
        router.get("/climate/weather/healthcontent", this::healthContent);
    }

    private Reply hotCities(Request request) {
        JsonObject file = store.seed("weather/city").getAsJsonObject();
        JsonArray hot = new JsonArray();
        for (JsonElement e : cities()) {
            if (e.getAsJsonObject().get("hot").getAsBoolean()) {
                hot.add(searchBean(e.getAsJsonObject(), null));
            }
        }
        file.add("result", hot);
        return Reply.json(file);
    }

    /**
     * type 1: cities whose name or full name holds the keyword. type 2: the keyword is a JSON
     * array of {coordinate, adCode}; each is answered, in order, with that city's weather today.
     */
    private Reply search(Request request) {
        String keyword = request.param("keyword");
        String type = request.param("type");
        if (keyword == null || keyword.trim().isEmpty()) {
            return fail("keyword is empty");
        }
        JsonArray result = new JsonArray();
        if ("1".equals(type)) {
            String word = keyword.trim().toLowerCase(Locale.ROOT);
            for (JsonElement e : cities()) {
                JsonObject city = e.getAsJsonObject();
                if (city.get("name").getAsString().toLowerCase(Locale.ROOT).contains(word)
                        || city.get("fullName").getAsString().toLowerCase(Locale.ROOT).contains(word)) {
                    result.add(searchBean(city, null));
                }
            }
        } else if ("2".equals(type)) {
            JsonArray asked;
            try {
                asked = JsonParser.parseString(keyword).getAsJsonArray();
            } catch (RuntimeException e) {
                return fail("keyword is not a city list");
            }
            for (JsonElement e : asked) {
                JsonObject one = e.getAsJsonObject();
                long adCode = one.has("adCode") ? one.get("adCode").getAsLong() : 0;
                JsonObject city = byAdCode(adCode);
                if (city == null && one.has("coordinate")) {
                    city = nearest(one.get("coordinate").getAsString());
                }
                if (city != null) {
                    result.add(searchBean(city, adCode));
                }
            }
        } else {
            return fail("unknown type " + type);
        }
        return ok(result);
    }

    private Reply current(Request request) {
        JsonObject city = nearest(request.param("coordinate"));
        if (city == null) {
            return fail("bad coordinate");
        }
        JsonObject today = day(city, 0);
        JsonObject result = new JsonObject();
        result.addProperty("city", city.get("name").getAsString());
        result.addProperty("district", city.get("district").getAsString());
        result.addProperty("cityName", city.get("fullName").getAsString());
        result.addProperty("skycon", today.get("skycon").getAsInt());
        result.addProperty("airQuality", today.get("airQuality").getAsInt());
        JsonObject temperature = today.getAsJsonObject("temperature").deepCopy();
        temperature.addProperty("real", hourTemp(city, 0, now().getHour()));
        result.add("temperature", temperature);
        return ok(result);
    }

    private Reply weather(Request request) {
        JsonObject city = nearest(request.param("coordinate"));
        if (city == null) {
            return fail("bad coordinate");
        }
        JsonArray daily = new JsonArray();
        for (int i = 0; i < 15; i++) {
            daily.add(day(city, i));
        }
        JsonArray twoEarly = new JsonArray();
        for (int i = 0; i < 2; i++) {
            JsonObject d = daily.get(i).getAsJsonObject();
            JsonObject early = new JsonObject();
            early.addProperty("days", i + 1);
            early.add("temperature", d.get("temperature"));
            early.add("skycon", d.get("skycon"));
            early.add("airQuality", d.get("airQuality"));
            twoEarly.add(early);
        }
        ZonedDateTime now = now();
        JsonArray hours = new JsonArray();
        for (int i = 0; i < 24; i++) {
            int hour = (now.getHour() + i) % 24;
            int dayIndex = (now.getHour() + i) / 24;
            JsonObject h = new JsonObject();
            h.addProperty("dataTime", String.format(Locale.ROOT, "%02d:00", hour));
            h.addProperty("temperature", hourTemp(city, dayIndex, hour));
            h.add("skycon", daily.get(dayIndex).getAsJsonObject().get("skycon"));
            hours.add(h);
        }
        JsonObject hourly = new JsonObject();
        hourly.add("hour", hours);
        hourly.add("sunrise", city.get("sunrise"));
        hourly.add("sunset", city.get("sunset"));
        JsonObject today = daily.get(0).getAsJsonObject();
        JsonObject realtime = new JsonObject();
        realtime.addProperty("temperature", String.valueOf(hours.get(0).getAsJsonObject().get("temperature").getAsInt()));
        realtime.add("skycon", today.get("skycon"));
        realtime.add("airQuality", today.get("airQuality"));
        realtime.addProperty("reminde", reminder(today.get("skycon").getAsInt()));
        JsonObject result = new JsonObject();
        result.add("realtime", realtime);
        result.add("twoEarly", twoEarly);
        result.add("daily", daily);
        result.add("hourly", hourly);
        result.add("cityName", city.get("fullName"));
        return ok(result);
    }

    private Reply health(Request request) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.seed("weather/health").getAsJsonArray()) {
            JsonObject article = e.getAsJsonObject().deepCopy();
            article.remove("content");
            list.add(article);
        }
        return ok(list);
    }

    private Reply healthContent(Request request) {
        String id = request.param("id");
        for (JsonElement e : store.seed("weather/health").getAsJsonArray()) {
            JsonObject article = e.getAsJsonObject();
            if (article.get("id").getAsString().equals(id)) {
                return ok(article.get("content"));
            }
        }
        return fail("no article " + id);
    }

    private JsonArray cities() {
        return store.seed("weather/cities").getAsJsonArray();
    }

    private JsonObject byAdCode(long adCode) {
        for (JsonElement e : cities()) {
            if (e.getAsJsonObject().get("adCode").getAsLong() == adCode) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The city closest to "lon,lat" (longitude scaled by the cosine of the latitude); null for a
     * coordinate that does not parse.
     */
    static JsonObject nearest(JsonArray cities, String coordinate) {
        double[] p = parse(coordinate);
        if (p == null) {
            return null;
        }
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement e : cities) {
            double[] c = parse(e.getAsJsonObject().get("coordinate").getAsString());
            double dx = (c[0] - p[0]) * Math.cos(Math.toRadians((c[1] + p[1]) / 2));
            double dy = c[1] - p[1];
            double distance = dx * dx + dy * dy;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = e.getAsJsonObject();
            }
        }
        return best;
    }

    private JsonObject nearest(String coordinate) {
        return nearest(cities(), coordinate);
    }

    private static double[] parse(String coordinate) {
        if (coordinate == null) {
            return null;
        }
        String[] parts = coordinate.split(",");
        try {
            double lon = Double.parseDouble(parts[0].trim());
            double lat = Double.parseDouble(parts[1].trim());
            return Double.isFinite(lon) && Double.isFinite(lat) ? new double[]{lon, lat} : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A SearchCityBean: the city with today's sky and range, under the asked code when one is
     * given (0 is the located city).
     */
    private JsonObject searchBean(JsonObject city, Long askedCode) {
        JsonObject today = day(city, 0);
        JsonObject bean = new JsonObject();
        bean.addProperty("adCode", askedCode != null ? askedCode : city.get("adCode").getAsLong());
        bean.add("name", city.get("name"));
        bean.add("district", city.get("district"));
        bean.add("coordinate", city.get("coordinate"));
        bean.add("skycon", today.get("skycon"));
        bean.add("min", today.getAsJsonObject("temperature").get("min"));
        bean.add("max", today.getAsJsonObject("temperature").get("max"));
        return bean;
    }

    /**
     * Day i (0 = today) of the city's forecast, as a DailyBean.
     */
    private JsonObject day(JsonObject city, int i) {
        long adCode = city.get("adCode").getAsLong();
        JsonArray skycons = city.getAsJsonArray("skycons");
        int skycon = skycons.get(i % skycons.size()).getAsInt();
        int max = city.get("high").getAsInt() + (int) ((i * 7 + adCode) % 5) - 2;
        int min = max - city.get("spread").getAsInt();
        int aqi = city.get("aqi").getAsInt() + (i * 11) % 40;
        int level = aqi <= 50 ? 1 : aqi <= 100 ? 2 : aqi <= 150 ? 3 : aqi <= 200 ? 4 : 5;
        LocalDate date = now().toLocalDate().plusDays(i);
        JsonObject temperature = new JsonObject();
        temperature.addProperty("min", min);
        temperature.addProperty("max", max);
        JsonObject wind = new JsonObject();
        wind.addProperty("speed", city.get("windSpeed").getAsInt() + i % 2);
        wind.add("direction", city.get("wind"));
        int uv = skycon <= 2 ? 3 : skycon <= 4 ? 2 : 1;
        int comfort = max >= 30 ? 5 : max >= 24 ? 4 : max >= 16 ? 3 : max >= 6 ? 2 : 1;
        JsonObject d = new JsonObject();
        d.addProperty("dateTime", date.format(DateTimeFormatter.ofPattern("MM/dd")));
        d.addProperty("week", i == 0 ? "今天" : WEEK[date.getDayOfWeek().getValue() - 1]);
        d.addProperty("skycon", skycon);
        d.addProperty("airQuality", level);
        d.add("temperature", temperature);
        d.add("wind", wind);
        d.addProperty("aqi", aqi);
        d.addProperty("aqi_tips", new String[]{"空气很好，适合户外活动", "空气尚可，敏感人群减少外出",
                "轻度污染，减少长时间户外活动", "中度污染，外出佩戴口罩", "重度污染，避免户外活动"}[level - 1]);
        d.addProperty("ultraviolet_index", uv);
        d.addProperty("ultraviolet_desc", new String[]{"低", "中等", "高"}[uv - 1]);
        d.addProperty("comfort_index", comfort);
        d.addProperty("comfort_desc", new String[]{"寒冷", "较冷", "舒适", "较热", "炎热"}[comfort - 1]);
        d.add("sunrise", city.get("sunrise"));
        d.add("sunset", city.get("sunset"));
        return d;
    }

    private int hourTemp(JsonObject city, int dayIndex, int hour) {
        JsonObject t = day(city, dayIndex).getAsJsonObject("temperature");
        int min = t.get("min").getAsInt();
        int max = t.get("max").getAsInt();
        return (int) Math.round(min + (max - min) * (1 + Math.sin(2 * Math.PI * (hour - 9) / 24)) / 2);
    }

    private static String reminder(int skycon) {
        if (skycon >= 9 && skycon <= 12) {
            return "有雨，出门记得带伞";
        }
        if (skycon >= 14 && skycon <= 17) {
            return "下雪路滑，注意保暖";
        }
        if ((skycon >= 6 && skycon <= 8) || skycon == 18 || skycon == 19) {
            return "空气较差，外出请戴口罩";
        }
        return "天气不错，适合出行";
    }

    private static ZonedDateTime now() {
        return ZonedDateTime.now(ZONE);
    }

    private static Reply ok(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", "ok");
        o.addProperty("servertime", System.currentTimeMillis() / 1000);
        o.add("result", result);
        return Reply.json(o);
    }

    private static Reply fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("message", message);
        o.addProperty("servertime", System.currentTimeMillis() / 1000);
        return Reply.json(o);
    }
}
