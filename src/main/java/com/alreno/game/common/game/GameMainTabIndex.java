/*
 * Source-retained annotation holding four int constants, 0 to 3, for the first to fourth tabs.
 */
package com.alreno.game.common.game;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface GameMainTabIndex {
    int tabFirst = 0;//第一个
    int tabSecond = 1;//第二个
    int tabThird = 2;//第三个
    int tabFourth = 3;//第四个

}
