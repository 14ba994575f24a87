package me.goldze.mvvmhabit.http.monitor;

/**
 * 功能：网络状态
 * <p>
 */
public enum NetWorkState {
    /**
     * WIFI网络.
     */
    WIFI,
    /**
     * 2G，3G，4G网络.
     */
    GPRS,
    /**
     * 断网.
     */
    NONE;
}
