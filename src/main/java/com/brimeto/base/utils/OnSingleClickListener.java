/*
 * Passes a click on only if enough time has gone by since the last accepted click.
 */
package com.brimeto.base.utils;

import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {


    private static final long MIN_CLICK_INTERVAL = 500;
    /**
     * Static, so one accepted click blocks every listener for the interval. For example, clicks at
     * 1000, 1300 and 1600 ms: the first and third run.
     */
    private static long lastClickTime;

    /**
     * 获取两次点击的间隔时间
     */
    protected long getClickInterval() {
        return MIN_CLICK_INTERVAL;
    }

    @Override
    public final void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime > getClickInterval()) {
            lastClickTime = System.currentTimeMillis();
            onSingleClick(v);
        }
    }

    /**
     * 单击回调
     */
    public abstract void onSingleClick(View v);
}
