/*
 * Lets the current page expose its id, name and values for event reporting.
 */
package com.calsario;

import java.util.HashMap;

/**
 * 当前页面实现该接口
 */
public interface IPageView {

    public  String getPageId();

    public  String getPageName();

    public HashMap<String, Object> getPageValue();

}
