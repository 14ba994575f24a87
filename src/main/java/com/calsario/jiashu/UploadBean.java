/*
 * Upload payload that pairs the shared common parameters with a list of event records and
 * serializes them to JSON with Utils' Gson. The JSON carries the fields "common" and "events".
 */
package com.calsario.jiashu;

import com.calsario.jiashu.db.MsgCommonParamBean;
import com.calsario.jiashu.db.MsgRecordEventBean;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.NonProguard;
import me.goldze.mvvmhabit.utils.Utils;

public class UploadBean {
    @NonProguard
    private MsgCommonParamBean common;
    @NonProguard
    private List<MsgRecordEventBean> events;

    public UploadBean(MsgCommonParamBean bean ,MsgRecordEventBean eventBean){
        this.common = bean;
        // The single-event form wraps the record in a new, mutable list.
        this.events = new ArrayList<>();
        this.events.add(eventBean);
    }

    public UploadBean(MsgCommonParamBean notNull , List<MsgRecordEventBean> msgRecords){
        this.common = notNull;
        // The list form keeps the caller's list itself, so later changes to it appear in toJson
        // output.
        this.events = msgRecords;
    }


    public MsgCommonParamBean getCommon() {
        return common;
    }

    public List<MsgRecordEventBean> getEvents() {
        return events;
    }

    public void setCommon(MsgCommonParamBean common) {
        this.common = common;
    }

    public void setEvents(List<MsgRecordEventBean> events) {
        this.events = events;
    }

    public String toJson(){
        // Gson serializes the object's fields, so the JSON keys follow the field names common and
        // events.
        return Utils.getGson().toJson(this);
    }
}
