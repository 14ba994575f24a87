/*
 * Crash-handling settings built through a fluent Builder. Each setter writes straight into one
 * CaocConfig and returns the builder, and apply hands that object to CustomActivityOnCrash as the
 * active config. Only restartActivityClass has a getter here, and restartApplication reads it to
 * choose what to launch.
 */
package me.goldze.mvvmhabit.crash;

import android.app.Activity;

/**
 * 崩溃处理配置，通过 Builder.create()...apply() 设置到 CustomActivityOnCrash
 */
public class CaocConfig {

    private int backgroundMode = 1;
    private boolean enabled = true;
    private boolean showErrorDetails = true;
    private boolean showRestartButton = true;
    private boolean trackActivities = false;
    private int minTimeBetweenCrashesMs = 3000;
    /**
     * Null by default, in which case restartApplication falls back to the package's launcher
     * intent.
     */
    private Class<? extends Activity> restartActivityClass;

    public Class<? extends Activity> getRestartActivityClass() {
        return restartActivityClass;
    }

    public static class Builder {
        /**
         * The builder changes this one instance, so setters called after apply also change the
         * config already handed over.
         */
        private final CaocConfig config = new CaocConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder backgroundMode(int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            config.showErrorDetails = showErrorDetails;
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            config.showRestartButton = showRestartButton;
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            config.trackActivities = trackActivities;
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public Builder restartActivity(Class<? extends Activity> restartActivityClass) {
            config.restartActivityClass = restartActivityClass;
            return this;
        }

        public void apply() {
            CustomActivityOnCrash.setConfig(config);
        }
    }
}
