/*
 * Singleton that turns default-network callbacks into calls on annotated methods of registered
 * objects. init registers a ConnectivityManager callback, and its available and lost events are
 * posted to the Utils handler. onNetworkChanged recomputes a three-way state and, when it changed,
 * invokes each registered method whose filter holds that state. init has to run before any change
 * is seen.
 */
package me.goldze.mvvmhabit.http.monitor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * 网络状态监听：register 的对象中带 @NetWorkMonitor 的方法在网络状态改变时被调用(主线程)
 */
public class NetWorkMonitorManager {

    private static final NetWorkMonitorManager INSTANCE = new NetWorkMonitorManager();

    /**
     * Keyed by the object itself, so registering the same object again replaces its method list
     * instead of adding a second one.
     */
    private final Map<Object, List<NetWorkStateReceiverMethod>> receivers = new HashMap<>();
    private boolean initialized;
    /**
     * Seeded in init, so the callback the platform fires for the current network right after
     * registration is dropped as no change.
     */
    private NetWorkState lastState;

    public static NetWorkMonitorManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts listening; later calls do nothing.
     */
    public synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }
        initialized = true;
        lastState = currentState();
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                post();
            }

            @Override
            public void onLost(@NonNull Network network) {
                post();
            }
        });
    }

    /**
     * Collects the object's public @NetWorkMonitor methods that take one NetWorkState.
     */
    public synchronized void register(Object object) {
        List<NetWorkStateReceiverMethod> methods = new ArrayList<>();
        for (Method method : object.getClass().getMethods()) {
            NetWorkMonitor monitor = method.getAnnotation(NetWorkMonitor.class);
            Class<?>[] params = method.getParameterTypes();
            // A method that has the annotation but a different signature is passed over without
            // notice.
            if (monitor != null && params.length == 1 && params[0] == NetWorkState.class) {
                NetWorkStateReceiverMethod receiver = new NetWorkStateReceiverMethod();
                receiver.setMethod(method);
                receiver.setObject(object);
                receiver.setNetWorkState(monitor.monitorFilter());
                methods.add(receiver);
            }
        }
        receivers.put(object, methods);
    }

    private void post() {
        // Callbacks arrive on a system thread. Posting moves the state check and every receiver
        // call onto the handler's thread.
        Utils.getHandler().post(this::onNetworkChanged);
    }

    /**
     * Notifies only when the state differs from the last one seen.
     */
    synchronized void onNetworkChanged() {
        NetWorkState state = currentState();
        if (state == lastState) {
            return;
        }
        lastState = state;
        // Iterates a copy of the value lists, so a receiver that registers an object during its
        // call does not break the loop.
        for (List<NetWorkStateReceiverMethod> methods : new ArrayList<>(receivers.values())) {
            for (NetWorkStateReceiverMethod receiver : methods) {
                if (Arrays.asList(receiver.getNetWorkState()).contains(state)) {
                    try {
                        // A receiver that throws is logged, and the rest still run.
                        receiver.getMethod().invoke(receiver.getObject(), state);
                    } catch (Exception e) {
                        KLog.e(e);
                    }
                }
            }
        }
    }

    private static NetWorkState currentState() {
        int type = NetworkUtil.getNetworkType();
        if (type == NetworkUtil.NETWORK_NONE) {
            return NetWorkState.NONE;
        }
        // Any connected type other than Wi-Fi, including NETWORK_OTHER such as Ethernet, maps to
        // GPRS.
        return type == NetworkUtil.NETWORK_WIFI ? NetWorkState.WIFI : NetWorkState.GPRS;
    }
}
