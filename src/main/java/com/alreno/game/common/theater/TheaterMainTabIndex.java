package com.alreno.game.common.theater;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 剧场首页 tab 下标记录
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TheaterMainTabIndex {
    /**
     * 第一个tab
     */
    int THEATER_TAB_FIRST = 0;
    /**
     * 第二个tab
     */
    int THEATER_TAB_SECOND = 1;
    /**
     * 第三个tab
     */
    int THEATER_TAB_THIRD = 2;
    /**
     * 第四个tab
     */
    int THEATER_TAB_FOURTH = 3;
}
