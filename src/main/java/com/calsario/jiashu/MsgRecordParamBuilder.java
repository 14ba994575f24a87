/*
 * Builds one event record and stores it in the local UBT database off the calling thread. with()
 * stamps the record with the eid and the creation time, plus the app, cmd, channel and uid values
 * from UBTParams.configure when it exists. The chained setters add the type, source eid and extra
 * values, and emit() inserts the record. Finish the setters before calling emit(), because the io
 * thread reads the shared eventBean whenever it runs.
 */
package com.calsario.jiashu;

import android.annotation.SuppressLint;

import com.calsario.jiashu.db.MsgRecordEventBean;
import com.calsario.jiashu.db.UBTDatabase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class MsgRecordParamBuilder {
    private MsgRecordEventBean eventBean;

    public static MsgRecordParamBuilder with(String eid) {
        MsgRecordParamBuilder paramBuilder = new MsgRecordParamBuilder();
        paramBuilder.eventBean = new MsgRecordEventBean();
        paramBuilder.eventBean.setEid(eid);
        // The timestamp is the moment the builder is created, not the moment emit() runs.
        paramBuilder.eventBean.setTs(System.currentTimeMillis());
        UBTConfigure configure = UBTParams.configure;
        // Without a configuration set through UBTConfigure.init, the app, cmd, channel, uid and
        // env fields are left unset on the record.
        if (configure != null){
            paramBuilder.eventBean.setApp(configure.getAppId());
            paramBuilder.eventBean.setCmd(UBTParams.configure.getCmd());
            paramBuilder.eventBean.setCh(UBTParams.configure.getChannel());
            paramBuilder.eventBean.setUid(UBTParams.configure.getUid());
            // Only debug configurations mark the event with env "test". Otherwise env is not
            // touched.
            if(UBTParams.configure.isDebug()){
                paramBuilder.eventBean.setEnv("test");
            }
        }
        return paramBuilder;
    }
    @SuppressLint("CheckResult")
    public void emit() {
        // The "1" is only a trigger value. map performs the insert on an io thread, and
        // subscribing with the empty consumer is what starts the chain.
        Observable.just("1")
                .subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        UBTDatabase.getInstance().getMessageDao().insertMessage(eventBean);
                        return "";
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                    }
                });
    }

    public MsgRecordParamBuilder setEt(String et) {
        eventBean.setEt(et);
        return this;
    }

    public MsgRecordParamBuilder setSrcEid(String srcEid){
        eventBean.setSrcEid(srcEid);
        return this;
    }

    public MsgRecordParamBuilder setExtendValue(HashMap<String, Object> extendMap) {
        eventBean.setExtendValue(extendMap);
        return this;
    }

    /**
     * The constructor is private, so instances come only from with(), which creates eventBean
     * before any setter can use it.
     */
    private MsgRecordParamBuilder() {

    }
}
