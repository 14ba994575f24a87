/*
 * Holds the reporting settings (app id, channel, cmd, uid and the debug flag) through a chainable
 * builder started by create(). init publishes this object to UBTParams, opens the UBT database and
 * registers the object with the network monitor. The monitor's annotated callback then refreshes
 * the stored network type. Events read these settings when each record is created, so later calls
 * such as setUid affect only later events.
 */
package com.calsario.jiashu;

import android.content.Context;

import com.calsario.jiashu.db.UBTDatabase;

import me.goldze.mvvmhabit.http.monitor.NetWorkMonitor;
import me.goldze.mvvmhabit.http.monitor.NetWorkMonitorManager;
import me.goldze.mvvmhabit.http.monitor.NetWorkState;
import me.goldze.mvvmhabit.utils.KLog;

public class UBTConfigure {
    //app 应用名称
    private String appId;
    //渠道
    private String channel;
    //环境
    private String cmd;
    //用户id
    private String uid;
    //是否调试模式
    private boolean debug;

    /**
     * 创建标准配置对象Builder
     *
     * @param appId 应用的id
     * @return 配置对象Builder
     */

    public static UBTConfigure create(String appId) {
        // Only appId is set here. Channel, cmd and uid stay null, and debug stays false, until
        // their setters are called.
        UBTConfigure builder = new UBTConfigure();
        builder.appId = appId;
        return builder;
    }
    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public String getCmd() {
        return cmd;
    }

    public String getUid() {
        return uid;
    }

    public void init(Context context){
        // The configuration is published first, so records created from this point pick up its
        // values.
        UBTParams.setConfigure(this);
        UBTDatabase.getInstance(context);
        NetWorkMonitorManager.getInstance().init(context);
        // Registering this object is what lets the monitor call onNetWorkStateChange below.
        NetWorkMonitorManager.getInstance().register(this);
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * The filter covers WIFI, GPRS and NONE, and each such change rewrites only the net field of
     * the shared common parameters.
     */
    @NetWorkMonitor(monitorFilter = {NetWorkState.WIFI, NetWorkState.GPRS, NetWorkState.NONE})
    public void onNetWorkStateChange(NetWorkState netWorkState) {
        KLog.d("OnNetWorkStateChange >>> :" + netWorkState.name());
        UBTParams.networkChanged();
    }
    /**
     * 设置渠道码
     *
     * @param channel 渠道码，请联系负责人获取
     * @return 配置对象Builder
     */
    public UBTConfigure setChannel(String channel) {
        this.channel = channel;
        return this;
    }


    /**
     * 设置环境
     *
     * @param cmd 环境 请联系负责人获取
     * @return 配置对象Builder
     */
    public UBTConfigure setCmd(String cmd) {
        this.cmd = cmd;
        return this;
    }

    public UBTConfigure setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /**
     * 设置用户的uid
     *
     * @param uid 用户的id
     * @return 配置对象Builder
     */
    public UBTConfigure setUid(String uid) {
        this.uid = uid;
        return this;
    }
}
