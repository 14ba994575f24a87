/*
 * Adds common headers to each outgoing OkHttp request and signs it. intercept takes a timestamp
 * from ServerTimeHelper and has calcSign build an MD5 sign from that timestamp, the URL query
 * parameters and a JSON request body. It then copies the request with token, device, version,
 * channel, system and sign headers and passes the copy on. The Gson built in the constructor
 * flattens a JSON object body into a sorted string map, so calcSign can mix body fields with query
 * fields. The sign is computed before any header is added, so ts is the only header value that
 * enters it.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import me.goldze.mvvmhabit.utils.AppUtils;
import me.goldze.mvvmhabit.utils.MD5Util;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.Utils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

/**
 * @类描述: public header拦截器
 */
public class PublicHeaderInterceptor implements Interceptor {
    /**
     * ts and sign are also keys in the parameter map that calcSign hashes, not only header names.
     */
    private static final String KEY_TIMESTAMP = "ts";
    private static final String KEY_TOUCH_ID = "touchid";
    private static final String KEY_SOURCE = "source";
    private static final String KEY_VERSION = "version";
    private static final String KEY_SIGN = "sign";
    private static final String KEY_SECRET = "key_secret";

    /**
     * Appended after the sorted values just before hashing, so changing it changes every sign.
     */
    private static final String SIGN_SALT = "YOUR_SIGN_SALT";
    /**
     * Used only to parse request bodies in calcSign, through the TreeMap deserializer registered
     * in createGsonObj.
     */
    private Gson gson;

    public PublicHeaderInterceptor() {
        gson = createGsonObj();
    }

    /**
     * 生成签名规则：
     * 1) header中的ts、url参数与body中的json数据按key排序后 连接其值
     * 2) 拼接固定盐 key；
     * 3) 计算 md5 String 类型
     */
    private String calcSign(Request request, long ts) throws IOException {
        // Example: ts 100, query a=2 and body {"b":"x"} give sorted keys a, b, ts, so the hashed
        // text is 2x100 followed by the salt.
        HttpUrl url = request.url();
        Map<String, String> formParamsMap = new HashMap<>();
        String formParams = "";

        //header中的ts替换
        formParamsMap.put(KEY_TIMESTAMP, ts + "");

        // Query values are put after ts, so a query parameter named ts replaces the timestamp in
        // the signed text. url.queryParameter returns null for a name with no value, such as
        // ?flag, which is why null2Length0 wraps it.
        List<String> formDataKeys = new ArrayList<>(url.queryParameterNames());
        for (int i = 0; i < formDataKeys.size(); i++) {
            //get请求中注意 为空的处理
            formParamsMap.put(formDataKeys.get(i), StringUtils.null2Length0(url.queryParameter(formDataKeys.get(i))));
        }

        // The body is copied into a Buffer and read as UTF-8 text. A form-encoded or other
        // non-JSON body is read but never enters the sign.
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            formParams = buffer.readUtf8();
        }

        //1.解析 解析form-data的值 如果是json的值 反序列化(注意 先判断是不是json格式)
        if (isJsonObject(formParams) || isJsonArray(formParams)) {
            // Body keys are put after query keys, so a body field overrides a query parameter or
            // ts of the same name.
            TreeMap<String, String> formDataMaps =
                    gson.fromJson(formParams, new TypeToken<TreeMap<String, String>>() {
                    }.getType());
            if (formDataMaps != null) {
                Set<String> mapKeys = formDataMaps.keySet();
                for (String mapKey : mapKeys) {
                    formParamsMap.put(mapKey, formDataMaps.get(mapKey));
                }
            }
        }

        //2.排序 拼接
        StringBuilder paramsBuilder = new StringBuilder();
        // The keys come from a HashMap, so their order is arbitrary until the sort. String order
        // compares UTF-16 codes, which puts uppercase first: Z sorts before a.
        List<String> keys = new ArrayList<>(formParamsMap.keySet());
        //去掉sign 不让它参与sign的计算
        keys.remove(KEY_SIGN);
        //注意 排序的时候大小写敏感
        Collections.sort(keys);
        for (int i = 0; i < keys.size(); i++) {
            paramsBuilder.append(formParamsMap.get(keys.get(i)));
        }
        //拼接盐
        paramsBuilder.append(SIGN_SALT);

        //计算sign
        return MD5Util.md5(paramsBuilder.toString().trim().getBytes());
    }

    /**
     * The deserializer reads a JSON object entry by entry. Array values are stored as their JSON
     * text through Utils.getGson(), and any other value through getAsString, so 5 becomes "5" and
     * true becomes "true".
     */
    private Gson createGsonObj() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(new TypeToken<TreeMap<String, String>>() {
                }.getType(), new JsonDeserializer<TreeMap<String, String>>() {
                    @Override
                    public TreeMap<String, String> deserialize(JsonElement json, Type typeOfT,
                                                               JsonDeserializationContext context) throws JsonParseException {
                        TreeMap<String, String> treeMap = new TreeMap<>();
                        JsonObject jsonObject = json.getAsJsonObject();
                        Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
                        for (Iterator<Map.Entry<String, JsonElement>> iter = entrySet.iterator(); iter.hasNext(); ) {
                            Map.Entry<String, JsonElement> entry = iter.next();
                            if (entry.getValue().isJsonArray()) {
                                //如果值是个json数组
                                treeMap.put(entry.getKey(), Utils.getGson().toJson(entry.getValue()));
                            } else {
                                treeMap.put(entry.getKey(), entry.getValue().getAsString());
                            }
                        }
                        return treeMap;
                    }
                }).create();
        return gson;
    }

    private boolean isJsonArray(String s) {
        return !StringUtils.isEmpty(s) && (s.trim().startsWith("[")) && (s.trim().endsWith("]"));
    }

    /**
     * Only the first and last non-blank characters are checked, not full JSON validity, so any
     * text wrapped in braces goes on to Gson.
     */
    private boolean isJsonObject(String s) {
        return !StringUtils.isEmpty(s) && (s.trim().startsWith("{")) && (s.trim().endsWith("}"));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The same seconds value is both signed and sent in the ts header. Dividing by 1000 drops
        // the milliseconds, so 1500 becomes 1.
        long ts = ServerTimeHelper.getTimestamp() / 1000;
        // Signed from the caller's URL and body only, before the new headers exist.
        String sign = calcSign(request, ts);

        // addHeader appends rather than replaces, so if the request already carries one of these
        // names, both values are sent.
        Request.Builder requestBuild = request.newBuilder();
        String utdid = DeviceUtils.getUtdid();

        //依次添加公共参数
        if (!TextUtils.isEmpty(UserManager.INSTANCE.getToken())) {
            requestBuild.addHeader("token", UserManager.INSTANCE.getToken());
        }

        if (!TextUtils.isEmpty(utdid)) {
            requestBuild.addHeader(KEY_TOUCH_ID, utdid);
        }
        requestBuild.addHeader(KEY_TIMESTAMP, ts + "");
        requestBuild.addHeader(KEY_SOURCE, "android");
        requestBuild.addHeader("version", AppUtils.getAppVersionName());
        requestBuild.addHeader("vcode", AppUtils.getAppVersionCode() + "");
        requestBuild.addHeader("channel", ConfigManager.getDefault().getAppChannel());
        // Three values joined by |: brand, model and OS release.
        requestBuild.addHeader("systemVersion", String.format("%s|%s|%s", Build.BRAND, Build.MODEL, Build.VERSION.RELEASE));
        requestBuild.addHeader(KEY_SIGN, sign);


        request = requestBuild.build();

        return chain.proceed(request);
    }
}
