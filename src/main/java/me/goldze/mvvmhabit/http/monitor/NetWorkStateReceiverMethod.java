/*
 * Holds one reflected method and the object it is invoked on, together with the network states
 * that method accepts. netWorkStates defaults to all three states until setNetWorkState replaces
 * it.
 */
package me.goldze.mvvmhabit.http.monitor;

import java.lang.reflect.Method;

/**
 * 功能：网络监听，对被注册对象的方法的封装
 * <p>
 */
public class NetWorkStateReceiverMethod {
    Method method;
    Object object;
    NetWorkState[] netWorkStates = {NetWorkState.GPRS, NetWorkState.WIFI, NetWorkState.NONE};

    public Method getMethod() {
        return method;
    }

    public NetWorkState[] getNetWorkState() {
        return netWorkStates;
    }

    public Object getObject() {
        return object;
    }

    public void setMethod(Method method) {
        this.method = method;
    }

    public void setNetWorkState(NetWorkState[] netWorkStates) {
        this.netWorkStates = netWorkStates;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
