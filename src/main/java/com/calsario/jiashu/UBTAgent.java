/*
 * Static entry points for reporting events, each building a record through MsgRecordParamBuilder
 * and storing it. Ordinary events carry type "1" and error events carry type "20". The overloads
 * without a source eid use the page id of the current activity when it implements IPageView, and
 * null otherwise. init fills the shared common parameters and starts AsyncUBTHelper.
 */
package com.calsario.jiashu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.calsario.IPageView;
import com.calsario.jiashu.http.AsyncUBTHelper;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.AppManager;

/**
 * 原子埋点
 */
public class UBTAgent {

    public static void init(Context context){
        // Call init after UBTConfigure.init. generateCommonParams2 reads the configuration's
        // channel, and a null configuration throws there; the exception is caught, so the market,
        // tz and authNotify fields stay unset.
        UBTParams.generateCommonParams2(context);
        AsyncUBTHelper.initThread(context);
    }

    public static void onErrorEventPost(String eid, String errorDesc){
        HashMap<String, Object> map = new HashMap<>();
        // The text is wrapped under the key "error_desc" so it travels as a structured field.
        map.put("error_desc", errorDesc);
        onErrorEventPost(eid, map);

    }
    public static void onEventPost(String eid){
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        String pageId = null;
        // instanceof is false for a null activity too, so pageId simply stays null.
        if (activity instanceof IPageView) {
            IPageView pageView = (IPageView) activity;
            pageId = pageView.getPageId();
        }
        onEventPost(eid, pageId);
    }
    /**
     * 上报错误事件
     * @param eid 事件id
     * @param extendValue 传入的结构化字段
     */
    public static void onErrorEventPost(String eid,HashMap<String, Object> extendValue){
        // "20" is the type for error events.
        MsgRecordParamBuilder.with(eid)
                .setEt("20")
                .setExtendValue(extendValue)
                .emit();
    }

    public static void onEventPost(String eid, HashMap<String, Object> extendValue){
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        String pageId = null;
        if (activity instanceof IPageView) {
            IPageView pageView = (IPageView) activity;
            pageId = pageView.getPageId();
        }
        onEventPost(eid, pageId,extendValue);
    }

    public static void onEventPost(String eid,String srcEid){
        onEventPost(eid, srcEid,null);
    }
    public static void onEventPost(String eid,String srcEid, HashMap<String, Object> extendValue){
        // Events with a null or empty eid are dropped here. Every ordinary-event overload ends up
        // in this method.
        if (TextUtils.isEmpty(eid)) {
            return;
        }
        MsgRecordParamBuilder.with(eid)
                .setEt("1")
                .setSrcEid(srcEid)
                .setExtendValue(extendValue)
                .emit();

    }
}
