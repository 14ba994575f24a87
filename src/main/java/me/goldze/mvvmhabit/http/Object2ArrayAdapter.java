/*
 * Gson serializer that drops list values wherever it is registered; every other value is passed
 * back to the context's normal serialization.
 */
package me.goldze.mvvmhabit.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 列表序列化为 null，其它对象按默认方式序列化
 */
public class Object2ArrayAdapter implements JsonSerializer<Object> {

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return (src instanceof List) ? null : context.serialize(src);
    }
}
