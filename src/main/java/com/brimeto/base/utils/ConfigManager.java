/*
 * Process-wide singleton, created lazily by the holder class, that caches app settings kept in one
 * MMKV store under two keys. The app config is stored as Gson JSON and the environment as its
 * configType string. Each getter reads MMKV once and keeps the result in a field, so later reads
 * come from memory. saveConfig updates both the store and the cache, but saveAppEnv writes only
 * the store, so an env already read keeps its value until the process restarts.
 */
package com.brimeto.base.utils;

import android.text.TextUtils;

import com.bytedance.hume.readapk.HumeSDK;
import com.google.gson.Gson;
import com.brimeto.base.bean.AppConfigBean;
import com.brimeto.base.walle.WalleChannelReader;

import me.goldze.mvvmhabit.utils.MMKVUtils;
import me.goldze.mvvmhabit.utils.Utils;

public class ConfigManager {

    private final String configFileName = "appConfigFile";
    private static final String APP_CONFIG_KEY = "appConfig";
    private static final String ENV_KEY = "appEnv";
    private AppConfigBean config;
    private EnvironmentType env;
    private Gson gson = new Gson();
    private String appChannel;

    public static ConfigManager getDefault() {
        return HOLDER.instance;
    }

    private static class HOLDER {
        static ConfigManager instance = new ConfigManager();
    }

    private ConfigManager() {
    }

    /**
     * Resolved once, then cached. Walle is asked with "toutiao" as its fallback, and getting that
     * string back counts as no channel, so HumeSDK is asked next. An empty result from HumeSDK
     * becomes "test". A channel that really is "toutiao" therefore still goes to HumeSDK.
     */
    public String getAppChannel() {
        if (!TextUtils.isEmpty(appChannel)) {
            return appChannel;
        }
        String defaultChannel = "toutiao";
        String channel = WalleChannelReader.getChannel(Utils.getContext(), defaultChannel);
        if (defaultChannel.equals(channel)) { // 没有有效的值
            channel = HumeSDK.getChannel(Utils.getContext());
        }
        if (TextUtils.isEmpty(channel)) { // 直接for test
            channel = "test";
        }
        appChannel = channel;
        return appChannel;
    }

    /**
     * When nothing is stored, an AppConfigBean built from an empty string is used. That fallback
     * is cached, so only saveConfig replaces it.
     */
    public AppConfigBean getAppConfig() {
        if (config == null) {
            String configStr = MMKVUtils.getInstance(configFileName).decodeString(APP_CONFIG_KEY);
            config = gson.fromJson(configStr, AppConfigBean.class);
        }
        if (config == null) {
            config = new AppConfigBean("");
        }
        return config;
    }

    public EnvironmentType getAppEnv() {
        // Cached on first use; nothing saved yet resolves to PRODUCT.
        if (env == null) {
            env = EnvironmentType.map(MMKVUtils.getInstance(configFileName).decodeString(ENV_KEY));
        }
        return env;
    }

    public void saveAppEnv(EnvironmentType environmentType) {

        MMKVUtils.getInstance(configFileName).encode(ENV_KEY, environmentType.configType);
    }


    /**
     * Null input and empty JSON are ignored. The field is set only after the write, so memory
     * never holds a config the store lacks.
     */
    public void saveConfig(AppConfigBean appConfig) {
        if (appConfig == null) {
            return;
        }
        String configStr = gson.toJson(appConfig);
        if (TextUtils.isEmpty(configStr)) {
            return;
        }
        MMKVUtils.getInstance(configFileName).encode(APP_CONFIG_KEY, configStr);
        config = appConfig;
    }


    public enum EnvironmentType {
        TEST("test"),
        PRE("pre"),
        PRODUCT("product"),
        ;
        public String configType;

        EnvironmentType(String configType) {
            this.configType = configType;
        }

        /**
         * TextUtils.equals handles null, so null and any unknown string such as "dev" fall through
         * to PRODUCT, the same as "product" itself.
         */
        public static EnvironmentType map(String configType) {
            if (TextUtils.equals(TEST.configType, configType)) {
                return TEST;
            }

            if (TextUtils.equals(PRE.configType, configType)) {
                return PRE;
            }

            if (TextUtils.equals(PRODUCT.configType, configType)) {
                return PRODUCT;
            }
            return PRODUCT;
        }

    }
}
