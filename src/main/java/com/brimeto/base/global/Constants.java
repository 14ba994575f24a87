package com.brimeto.base.global;

import com.brimeto.base.property.PropertyUtils;
import com.brimeto.base.utils.ConfigManager;

/**
 * Server base URLs for the current environment: product uses the plain host, test and pre put
 * the environment name in front of it, e.g. https://pre.server.example/.
 */
public class Constants {

    public static String getBaseUrl() {
        return url("server");
    }

    public static String getGameUrl() {
        return url("game");
    }

    public static String getWeatherUrl() {
        return url("weather");
    }

    private static String url(String host) {
        ConfigManager.EnvironmentType env = PropertyUtils.environmentMap();
        String prefix = env == ConfigManager.EnvironmentType.PRODUCT ? "" : env.configType + ".";
        return "https://" + prefix + host + ".example/";
    }
}
