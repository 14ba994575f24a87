package com.brimeto.base.property;

import com.brimeto.base.global.Constants;
import com.brimeto.base.utils.ConfigManager;

/**
 * Environment the app talks to. It is read once from the value ConfigManager.saveAppEnv stored,
 * so a newly saved environment applies after the app restarts.
 */
public class PropertyUtils {

    public static void init() {
        ConfigManager.getDefault().getAppEnv();
    }

    public static ConfigManager.EnvironmentType environmentMap() {
        return ConfigManager.getDefault().getAppEnv();
    }

    public static String getApiBaseUrl() {
        return Constants.getBaseUrl();
    }
}
