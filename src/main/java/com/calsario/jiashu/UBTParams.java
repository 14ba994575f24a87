/*
 * Static shared state for event reporting: the active UBTConfigure, the Context and one
 * MsgCommonParamBean of device-wide fields. generateCommonParams2 fills that bean from device ids,
 * display size, carrier, notification permission, network type, channel and time zone.
 * networkChanged later refreshes only the network type. setConfigure must run before generation
 * because the market field is read from the configuration.
 */
package com.calsario.jiashu;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.calsario.device.DeviceUtils;
import com.calsario.jiashu.db.MsgCommonParamBean;

import java.util.Calendar;
import java.util.Locale;

import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.DensityUtils;

public class UBTParams {
    protected static UBTConfigure configure;
    public static Context context;
    public static MsgCommonParamBean commonParams;


    public static void setConfigure(UBTConfigure configure) {
        UBTParams.configure = configure;
    }

    public static void setUid(String uid){
        // A uid set before any configuration exists is discarded.
        if (configure!=null){
            configure.setUid(uid);
        }
    }
    public static void generateCommonParams2(Context context) {
        UBTParams.context = context;
        // An existing bean is reused, so calling this again updates the same object in place.
        if (commonParams==null){
            commonParams = new MsgCommonParamBean();
        }
        // Any exception stops filling at the point it occurs. Fields set earlier are kept, later
        // ones are left as they were, and nothing is rethrown.
        try {
            String imei = DeviceUtils.getImei(context, null); //imei(sim0)
            String imeiSlot1 = DeviceUtils.getImei(context, 1); //imei(sim1)
            String macAddress = DeviceUtils.getMac(context);
            Point point = DensityUtils.getWindowWidthHeight();

            // For example, a 1080 by 2340 window gives "1080x2340x" followed by the scale value.
            String dpi = point.x + "x" + point.y  + "x" + DensityUtils.getRealAppScale(); //分辨率
            String carrier = DeviceUtils.getCarrier(context);//sim卡运营商


            NotificationManagerCompat notification = NotificationManagerCompat.from(context);
            boolean isOpened = notification.areNotificationsEnabled();

            commonParams.setP("6");//平台
            // The IMEI fields get an empty string instead of null. The other identifiers below are
            // written only when non-empty, so otherwise they keep their previous value.
            commonParams.setImei(TextUtils.isEmpty(imei) ? "" : imei);
            commonParams.setV4(TextUtils.isEmpty(imeiSlot1) ? "" : imeiSlot1);

            String utdid = DeviceUtils.getUtdid(); //阿里标识设备id
            if(!TextUtils.isEmpty(utdid)){
                commonParams.setV5(utdid);
            }
            if(!TextUtils.isEmpty(macAddress)){
                commonParams.setMac(macAddress);
            }
            commonParams.setDevice(Build.MODEL);//手机型号名称
            commonParams.setBrand(Build.BRAND);//品牌
            commonParams.setOs("Android "+Build.VERSION.RELEASE); //系统：android
            commonParams.setScreen(dpi);
            if(!TextUtils.isEmpty(carrier)){
                commonParams.setCarrier(carrier);
            }
            commonParams.setNet(NetworkUtil.getNetworkType()); //网络类型
            // On Q (API 29) and later the oaid goes into v2; on older versions the Android id goes
            // into v3. Only one of the two is written per call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String oaid = DeviceUtils.getOaid(); //oaid 匿名设备标识
                if (!TextUtils.isEmpty(oaid)) {
                    commonParams.setV2(DeviceUtils.getOaid());
                }
            } else {
                String androidId = DeviceUtils.getAndroidId(context); //androidId
                if (!TextUtils.isEmpty(androidId)) {
                    commonParams.setV3(androidId);
                }
            }
            commonParams.setMarket(configure.getChannel());//渠道标识
            // ZONE_OFFSET is the raw offset in milliseconds, without daylight saving. Integer
            // division truncates toward zero: +5:30 is 19,800,000 ms, which gives 5, and −3:30
            // gives −3.
            int rawOffset = Calendar.getInstance(Locale.getDefault()).get(Calendar.ZONE_OFFSET);
            int hour = rawOffset / 60 / 60 / 1000;
            commonParams.setTz(hour);
            commonParams.setAuthNotify(isOpened?"1":"0");//是否开启通知了
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void networkChanged(){
        int netType = NetworkUtil.getNetworkType();
        // The field is read once into a local, so the null check and the write use the same
        // object.
        MsgCommonParamBean params = commonParams;
        if (params != null) {
            params.setNet(netType);
        }
    }
}
