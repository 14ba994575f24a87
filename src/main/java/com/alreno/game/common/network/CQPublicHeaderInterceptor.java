/*
 * OkHttp interceptor that signs each outgoing request and adds common client headers. intercept
 * takes one timestamp from ServerTimeHelper, appends it to the URL as "_time" and passes the same
 * value to calcSign, so the signed value matches the one the server receives. calcSign merges the
 * query parameters and any JSON body fields into one map, sorts the keys, joins them into a "key
 * is value and" string, appends the salt and hashes the result with MD5. The Gson instance is
 * built once per interceptor with a TreeMap deserializer that flattens body values to strings for
 * that map.
 */
package com.alreno.game.common.network;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.brimeto.base.utils.ConfigManager;
import com.brimeto.base.utils.UserManager;
import com.calsario.device.DeviceUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import me.goldze.mvvmhabit.utils.AppUtils;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.MD5Util;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.Utils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class CQPublicHeaderInterceptor implements Interceptor {

    /**
     * Header names sent by intercept; signatureHeader is also the map key calcSign drops before
     * signing.
     */
    private static final String touchIdHeader = "touchid";
    private static final String signatureHeader = "Signature";
    private static final String timestampHeader = "ts";
    private static final String versionHeader = "version";
    private static final String sourceHeader = "source";
    private static final String keySecretHeader = "key_secret";

    private static final String salt = "YOUR_SIGN_SALT";

    /**
     * Built once per interceptor and used only by calcSign, so body parsing always goes through
     * the custom TreeMap deserializer.
     */
    private Gson gson = createGsonObj();

    private String calcSign(Request request, long ts) throws IOException {
        HttpUrl oldUrl = request.url();
        Map<String, String> mapParam = new HashMap<>();
        // Added by hand because the request passed in still has its original URL, without the
        // "_time" that intercept appends.
        mapParam.put("_time", ts + "");
        List<String> queryParamList = new ArrayList<>(oldUrl.queryParameterNames());
        for (int i = 0; i < queryParamList.size(); i++) {
            // queryParameter returns the first value of a repeated name, and the name list holds
            // each name once, so only the first value is signed.
            mapParam.put(queryParamList.get(i),
                    StringUtils.null2Length0(oldUrl.queryParameter(queryParamList.get(i))));
        }
        RequestBody requestBody = request.body();
        String contentValue = "";
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            // Copies the body bytes into a buffer and decodes them as UTF-8 so they can be parsed
            // without changing the request.
            requestBody.writeTo(buffer);
            contentValue = buffer.readUtf8();
        }
        if (isJsonObject(contentValue) || isJsonArray(contentValue)) {
            TreeMap<String, String> map = gson.fromJson(contentValue, new TypeToken<TreeMap<String, String>>() {
            }.getType());
            if (map != null) {
                for (String key : map.keySet()) {
                    // Body fields are put after query parameters, so a body key with the same name
                    // as a query parameter overrides it in the signed string.
                    mapParam.put(key, map.get(key));
                }
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        List<String> mapKeyList = new ArrayList<>(mapParam.keySet());
        mapKeyList.remove(signatureHeader);//签名前，去掉原始签名
        // Keys are sorted by String order, which puts "_time" after uppercase names and before
        // lowercase ones. For example, query a=1 with ts 100 signs "_time is 100 and a is 1 and
        // salt is " followed by the salt.
        Collections.sort(mapKeyList);
        for (int i = 0; i < mapKeyList.size(); i++) {
            stringBuilder.append(String.format("%s is %s and ", mapKeyList.get(i),
                    mapParam.get(mapKeyList.get(i))));
        }
        // 日志中不输出盐值
        KLog.e("jeme====>", "md5 before = " + stringBuilder.toString().trim());
        stringBuilder.append(String.format("salt is %s", salt));
        // trim removes the trailing space left by the last "and "; getBytes uses the platform
        // default charset.
        return MD5Util.md5(stringBuilder.toString().trim().getBytes());
    }

    private Gson createGsonObj() {
        return new GsonBuilder()
                .registerTypeAdapter(new TypeToken<TreeMap<String, String>>() {
                }.getType(), new JsonDeserializer<TreeMap<String, String>>() {
                    @Override
                    public TreeMap<String, String> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

                        TreeMap<String, String> treeMap = new TreeMap<>();
                        JsonObject jsonObject = json.getAsJsonObject();
                        Set<Map.Entry<String, JsonElement>> jsonEntries = jsonObject.entrySet();
                        for (Map.Entry<String, JsonElement> entry : jsonEntries) {
                            // Array values are kept as their JSON text, and other values are kept
                            // through getAsString; for example, a number 5 becomes "5" and true
                            // becomes "true".
                            if (entry.getValue().isJsonArray()) { //对json数组进行处理
                                treeMap.put(entry.getKey(), Utils.getGson().toJson(entry.getValue()));
                                continue;
                            }
                            treeMap.put(entry.getKey(), entry.getValue().getAsString());
                        }
                        return treeMap;
                    }
                })
                .create();
    }

    private boolean isJsonArray(String content) {
        // Looks only at the first and last non-blank characters, so a body passing this check can
        // still fail to parse.
        return !StringUtils.isEmpty(content) && content.trim().startsWith("[") && content.trim().endsWith("]");
    }

    private boolean isJsonObject(String content) {
        return !StringUtils.isEmpty(content) && content.trim().startsWith("{") && content.trim().endsWith("}");
    }

    // 拦截器方法
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        //添加时间戳
        long ts = ServerTimeHelper.getTimestamp();
        // Appends rather than replaces, so the outgoing URL carries every original parameter plus
        // this "_time".
        HttpUrl newUrl = request.url().newBuilder().addEncodedQueryParameter("_time", ts + "").build();
        // Signs the original request with the same ts, so the signed set matches the final query
        // string plus the body.
        String sign = calcSign(request, ts);
        KLog.e("jeme====>", "md5 after = " + sign);
        Request.Builder builder = request.newBuilder();
        String utdid = DeviceUtils.getUtdid();
        // The token header is left out entirely when the stored token is empty.
        if (!TextUtils.isEmpty(UserManager.INSTANCE.getToken())) {
            builder.addHeader("token", UserManager.INSTANCE.getToken());
        }
        if (!TextUtils.isEmpty(utdid)) {
            builder.addHeader(touchIdHeader, utdid);
        }
        builder.addHeader(timestampHeader, ts + "");
        builder.addHeader(sourceHeader, "android");
        builder.addHeader(versionHeader, AppUtils.getAppVersionName());

        builder.addHeader("vcode", "" + AppUtils.getAppVersionCode());
        builder.addHeader("channel", ConfigManager.getDefault().getAppChannel());
        // Sent as brand, model and OS release joined by "|".
        builder.addHeader("systemVersion", String.format("%s|%s|%s",
                Build.BRAND, Build.MODEL, Build.VERSION.RELEASE));
        builder.addHeader(signatureHeader, sign);
        // The original body is carried over unchanged; only the URL and the added headers differ
        // from the incoming request.
        return chain.proceed(builder.url(newUrl).build());
    }
}
