package com.brivirix.sdk.weixin.share;

import android.graphics.Bitmap;

import com.brivirix.sdk.SDKCallBack;

/**
 * Share to one WeChat target. Images given as a String are an http(s) URL, a file path or a
 * content URI.
 */
public interface IWXShare {

    void simpleImage(byte[] icon, SDKCallBack back);

    void simpleImage(String iconUrl, SDKCallBack back);

    void text(String text, String description, SDKCallBack back);

    void music(String musicUrl, String title, String description, byte[] icon, SDKCallBack back);

    void music(String musicUrl, String title, String description, String iconUrl, SDKCallBack back);

    void webPager(String pagerUrl, String title, String description, byte[] icon, SDKCallBack back);

    void webPager(String pagerUrl, String title, String description, String iconUrl, SDKCallBack back);

    void miniProgram(String webpageUrl, String userName, String path,
                     String title, String description, Bitmap icon, SDKCallBack back);

    void miniProgram(String webpageUrl, String userName, String path,
                     String title, String description, String iconUrl, SDKCallBack back);
}
