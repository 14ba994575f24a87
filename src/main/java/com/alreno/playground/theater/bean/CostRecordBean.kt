/*
 * Row type for getCostRecordList, where every field is a nullable string.
 */
package com.alreno.playground.theater.bean

class CostRecordBean(
    val decr: String?,
    /** 来源渠道 */
    val source: String?,
    /** 视频名称 */
    val videoName: String?,
    /** 分集数 */
    val dramaNum: String?,
    /** 时间 */
    val time: String?
)
