/*
 * Room entity for one queued event, and also the object serialised for upload. Plain getters and
 * setters exist for every column so Room can read and write rows. The @Ignore field never reaches
 * the table.
 */
package com.calsario.jiashu.db;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.HashMap;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * One recorded event. The extend values are stored as JSON text in payload_json; before upload
 * getPayload turns that text back into the "payload" object and the uploader nulls payloadJson,
 * so Gson sends the object and leaves out the text.
 */
@Entity(tableName = "msg_record")
public class MsgRecordEventBean {
    /**
     * An id of 0 counts as unset for autoGenerate, so a new bean gets the next row id on insert.
     * MsgRecordDao.remove matches rows by this id.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String eid;
    private long ts;
    private String app;
    private String cmd;
    private String ch;
    private String uid;
    private String env;
    private String et;
    private String srcEid;
    private String payloadJson;
    /**
     * This is not a column. It is built on the first getPayload call and cached, so later
     * setPayloadJson or setExtendValue calls do not change it once it exists.
     */
    @Ignore
    private JsonElement payload;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getCh() {
        return ch;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getEnv() {
        return env;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public String getSrcEid() {
        return srcEid;
    }

    public void setSrcEid(String srcEid) {
        this.srcEid = srcEid;
    }

    public String getPayloadJson() {
        return payloadJson;
    }

    public void setPayloadJson(String payloadJson) {
        this.payloadJson = payloadJson;
    }

    /**
     * A null map leaves the event without payload.
     */
    public void setExtendValue(HashMap<String, Object> extendValue) {
        // Serialises with the shared Gson from Utils. An empty map gives the text {} rather than
        // null, so the event still carries an empty payload object.
        this.payloadJson = extendValue == null ? null : Utils.getGson().toJson(extendValue);
    }

    public JsonElement getPayload() {
        if (payload == null && payloadJson != null) {
            // JsonParser throws JsonSyntaxException on malformed text. On success the parsed tree
            // is cached for later calls.
            payload = JsonParser.parseString(payloadJson);
        }
        return payload;
    }
}
