package com.calsario;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.calsario.jiashu.UBTAgent;
import com.calsario.jiashu.UBTConfigure;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * App-facing statistics entry. Everything is recorded through UBT: preInit (before privacy
 * consent) sets the configure and opens the local event store; initConfig (after consent)
 * collects the device params and starts uploading.
 */
public class StatisticsUtils {
    private static UBTConfigure configure;
    private static boolean initialized;
    private static final Map<IPageView, Long> pageStarts = new WeakHashMap<>();

    public static synchronized void preInit(Context context, String channel) {
        if (configure == null) {
            configure = UBTConfigure.create(context.getPackageName())
                    .setChannel(channel)
                    .setCmd(BuildConfig.FLAVOR)
                    .setDebug(BuildConfig.DEBUG);
            configure.init(context);
        } else {
            configure.setChannel(channel);
        }
    }

    /**
     * Runs UBTAgent.init once per process.
     */
    public static synchronized void initConfig(Context context, String channel) {
        preInit(context, channel);
        if (!initialized) {
            initialized = true;
            UBTAgent.init(context.getApplicationContext());
        }
    }

    public static void onClickEvent(Context context, String eventId) {
        onClickEvent(context, eventId, null);
    }

    /**
     * The source page is the context itself when it is a page, else the current activity.
     */
    public static void onClickEvent(Context context, String eventId, HashMap<String, Object> values) {
        onEventPost(context, eventId, null, values);
    }

    public static void onShowEvent(Context context, String eventId, HashMap<String, Object> values) {
        onEventPost(context, eventId, null, values);
    }

    public static void onEventPost(Context context, String eventId) {
        onEventPost(context, eventId, null, null);
    }

    public static void onEventPost(Context context, String eventId, String srcEid, HashMap<String, Object> values) {
        if (srcEid == null && context instanceof IPageView) {
            srcEid = ((IPageView) context).getPageId();
        }
        if (srcEid != null) {
            UBTAgent.onEventPost(eventId, srcEid, values);
        } else {
            UBTAgent.onEventPost(eventId, values);
        }
    }

    public static void onPageStart(Context context, IPageView page) {
        synchronized (pageStarts) {
            pageStarts.put(page, SystemClock.elapsedRealtime());
        }
    }

    /**
     * Records one event per page visit: the page id with its page value and the visit's
     * "duration" in ms. A page without id, or an end without a start, records nothing.
     */
    public static void onPageEnd(Context context, IPageView page) {
        Long start;
        synchronized (pageStarts) {
            start = pageStarts.remove(page);
        }
        String pageId = page.getPageId();
        if (start == null || TextUtils.isEmpty(pageId)) {
            return;
        }
        HashMap<String, Object> values = new HashMap<>();
        if (page.getPageValue() != null) {
            values.putAll(page.getPageValue());
        }
        values.put("duration", SystemClock.elapsedRealtime() - start);
        UBTAgent.onEventPost(pageId, null, values);
    }

    /**
     * Activity sessions need nothing here: AsyncUBTHelper counts started activities itself.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
