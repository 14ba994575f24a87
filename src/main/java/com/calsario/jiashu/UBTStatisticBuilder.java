/*
 * Chainable holder for one event's eid, parent srcEid, channel, type and extra key-value fields,
 * with getters to read them back. Each setter returns this, so a builder can be filled in one
 * expression.
 */
package com.calsario.jiashu;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 管理后台上报的数据结构
 */
public class UBTStatisticBuilder {
    private String eid;//事件ID
    private String srcEid;//所在区域的父eid
    private String ch;//渠道
    private String et;//上报类型
    private Map<String, Object> extendMap;

    public UBTStatisticBuilder setCh(String ch) {
        this.ch = ch;

        return this;
    }

    public UBTStatisticBuilder setEid(String eid) {
        this.eid = eid;

        return this;
    }

    public UBTStatisticBuilder setEt(String et) {
        this.et = et;
        return this;
    }

    public UBTStatisticBuilder addExtendParams(String key,Object value) {
        // The map is created lazily on the first extra field. getExtendMap returns null if neither
        // this method nor setExtendMap was called.
        if (extendMap == null) {
            extendMap = new HashMap<>();
        }
        extendMap.put(key,value);
        return this;
    }

    public UBTStatisticBuilder setSrcEid(String srcEid){
        this.srcEid = srcEid;
        return this;
    }

    public UBTStatisticBuilder setExtendMap(Map<String, Object> extendMap) {
        // The caller's map is kept as is, so a later addExtendParams writes into that same map. A
        // map that does not support put makes addExtendParams throw.
        this.extendMap = extendMap;
        return this;
    }

    public String getCh() {
        return ch;
    }

    public String getEid() {
        return eid;
    }

    public String getEt() {
        return et;
    }

    public String getSrcEid() {
        return srcEid;
    }

    public Map<String, Object> getExtendMap() {
        return extendMap;
    }

    public void upload(){

    }
}
