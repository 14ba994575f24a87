/*
 * Wraps MMKV key-value stores behind a cache keyed by store name. The first getInstance call
 * initialises MMKV with the context from Utils. Each call then returns the cached wrapper for that
 * name, creating it on first use from the default store for a null name or from a store opened by
 * that ID otherwise. Reads and writes go straight to the wrapped MMKV object, so calls made with
 * the same name share one store for the life of the process.
 */
package me.goldze.mvvmhabit.utils;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

/**
 * 基于 MMKV 的键值存储，getInstance() 为默认存储，getInstance(name) 为独立的命名存储
 */
public class MMKVUtils {

    /**
     * HashMap accepts a null key, and that is where the default store's wrapper is cached. The map
     * is only touched inside the synchronized getInstance, so the class lock guards it.
     */
    private static final Map<String, MMKVUtils> instances = new HashMap<>();
    /**
     * Set only after MMKV.initialize returns, so if initialisation throws, the next getInstance
     * call tries again.
     */
    private static boolean initialized;

    private final MMKV mmkv;

    private MMKVUtils(MMKV mmkv) {
        this.mmkv = mmkv;
    }

    public static MMKVUtils getInstance() {
        return getInstance(null);
    }

    /**
     * One instance per store name; MMKV is initialised on first use.
     */
    public static synchronized MMKVUtils getInstance(String name) {
        if (!initialized) {
            MMKV.initialize(Utils.getContext());
            initialized = true;
        }
        MMKVUtils utils = instances.get(name);
        if (utils == null) {
            // A null name selects MMKV's default store; any other name opens a separate store
            // under that ID, so values written under one name are not visible under another.
            utils = new MMKVUtils(name == null ? MMKV.defaultMMKV() : MMKV.mmkvWithID(name));
            instances.put(name, utils);
        }
        return utils;
    }

    /**
     * Each encode overload returns MMKV's own write result unchanged.
     */
    public boolean encode(String key, boolean value) {
        return mmkv.encode(key, value);
    }

    public boolean encode(String key, int value) {
        return mmkv.encode(key, value);
    }

    public boolean encode(String key, long value) {
        return mmkv.encode(key, value);
    }

    public boolean encode(String key, String value) {
        return mmkv.encode(key, value);
    }

    public boolean encode(String key, Parcelable value) {
        return mmkv.encode(key, value);
    }

    public boolean encodeParcelable(String key, Parcelable value) {
        return mmkv.encode(key, value);
    }

    public String decodeString(String key) {
        return mmkv.decodeString(key);
    }

    public boolean decodeBoolean(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return mmkv.decodeInt(key, defaultValue);
    }

    /**
     * A missing key reads as 0 here; use the two-argument form when 0 is also a meaningful stored
     * value.
     */
    public long decodeLong(String key) {
        return mmkv.decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        return mmkv.decodeLong(key, defaultValue);
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return mmkv.decodeParcelable(key, tClass);
    }

    public void removeKey(String key) {
        mmkv.removeValueForKey(key);
    }
}
