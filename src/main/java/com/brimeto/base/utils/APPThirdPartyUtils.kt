/*
 * Opens third-party apps from a Context. Each navigation helper asks isAvailable whether the
 * APPThird package is installed. If it is, the helper starts an Intent that carries only a data
 * URI, built from the destination coordinates and an encoded name. If it is not, the helper shows
 * a short toast and, unless isGuideInstall is false, opens the store page through
 * appDownloadByMarket. Launch failures are caught and printed, so these helpers do not throw when
 * no activity handles the URI.
 */
@file:JvmName("APPThirdPartyUtils")

package com.brimeto.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import me.goldze.mvvmhabit.utils.ToastUtils

/*
 * 第三方APP调用工具类
 */

/**
 * func 通过应用商店下载app
 *
 * @param context     context
 * @param packageName 包名
 */
fun appDownloadByMarket(context: Context, packageName: String) {
    // The market scheme lets whichever store app handles it show the package's page; if none does,
    // startActivity throws and the exception is only printed.
    val uri = Uri.parse("market://details?id=$packageName")
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * 判断某app是否安装
 *
 * @param context context
 * @return true：已安装、false：未安装
 */
fun isAvailable(context: Context, packageName: String): Boolean {
    // Collects every installed package name and checks membership, so the cost grows with the
    // number of installed packages; a null list counts as not installed.
    val packageManager = context.packageManager
    //获取手机上所有已安装的包的信息
    val packageInfo = packageManager.getInstalledPackages(0)
    //装载包信息集合
    val packages: MutableList<String> = ArrayList()
    if (packageInfo == null) {
        return false
    }
    //将packageInfo内的包信息塞数据到packages集合
    for (i in packageInfo.indices) {
        packages.add(packageInfo[i].packageName)
    }
    //已安装的包中是否包含该包名
    return packages.contains(packageName)
}

/**
 * 百度地图导航
 *
 * @param longitude       经度
 * @param latitude        纬度
 * @param destinationName 目的地名称
 */
fun locationByBaiDu(
    context: Context,
    longitude: Double,
    latitude: Double,
    destinationName: String,
    isGuideInstall: Boolean = true
) {
    if (isAvailable(context, APPThird.BAI_DU_MAP.packageName)) {
        try {
            val intent = Intent()
            // Latitude is written before longitude even though the parameters take longitude
            // first. Only the destination name is URI-encoded, so a name like "A&B" becomes
            // "A%26B" and cannot split the query.
            intent.data = Uri.parse(
                "baidumap://map/direction?destination=latlng:" +
                        latitude + "," + longitude + "|name:" + Uri.encode(destinationName) +  // 终点名称
                        "&coord_type=gcj02&mode=transit&sy=3&index=0&target=1&src=andr.sampleco.mapdemo"
            )
            context.startActivity(intent) //启动调用
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        ToastUtils.showShort("您尚未安装百度地图")
        if (isGuideInstall) {
            appDownloadByMarket(context, APPThird.BAI_DU_MAP.packageName)
        }
    }
}

/**
 * 高德地图导航
 *
 * @param longitude       经度
 * @param latitude        纬度
 * @param destinationName 目的地名称
 */
fun locationByGaoDe(
    context: Context,
    longitude: Double,
    latitude: Double,
    destinationName: String,
    isGuideInstall: Boolean = true
) {
    if (isAvailable(context, APPThird.GAO_DE_MAP.packageName)) {
        try {
            val intent = Intent()
            // The start name is a fixed literal, and dlat and dlon receive the destination
            // coordinates in the same latitude-then-longitude order as the other helpers.
            intent.data = java.lang.StringBuilder("amapuri://route/plan/")
                .apply {
                    append("?sname=我的位置")
                    append("&dlat=$latitude&dlon=$longitude")
                    append("&dname=${Uri.encode(destinationName)}")
                    append("&dev=0&t=1")
                }.toString()
                .run {
                    Uri.parse(this)
                }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        ToastUtils.showShort("您尚未安装高德地图")
        if (isGuideInstall) {
            appDownloadByMarket(context, APPThird.GAO_DE_MAP.packageName)
        }
    }
}

/**
 * 腾讯地图导航
 *
 * @param longitude       经度
 * @param latitude        纬度
 * @param destinationName 目的地名称
 */
fun locationByTencentMap(
    context: Context,
    longitude: Double,
    latitude: Double,
    destinationName: String,
    isGuideInstall: Boolean = true
) {
    if (isAvailable(context, APPThird.TENCENT_MAP.packageName)) {
        try {
            val intent = Intent()
            // tocoord is latitude,longitude, so latitude 31.2 and longitude 121.5 give
            // tocoord=31.2,121.5.
            intent.data = Uri.parse("qqmap://map/routeplan" + "?from=我的位置" + "&type=bus" + "&to=" + Uri.encode(destinationName) + "&tocoord=" + latitude + "," + longitude)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        ToastUtils.showShort("您尚未安装腾讯地图")
        if (isGuideInstall) {
            appDownloadByMarket(context, APPThird.TENCENT_MAP.packageName)
        }
    }
}
