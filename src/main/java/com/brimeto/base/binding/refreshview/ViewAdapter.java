/*
 * Data-binding adapter that connects the onRefreshCommand and onLoadMoreCommand attributes of a
 * SmartRefreshLayout to BindingCommands. Either attribute may be left out. Without a load-more
 * command, loading more is switched off. With one, every pull refresh switches loading more back
 * on before the refresh command runs.
 */
package com.brimeto.base.binding.refreshview;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {

    /**
     * @param refreshCommand     下拉刷新点击的事件
     * @param loadMoreCommand    上啦加载更多点击的事件
     */
    @BindingAdapter(value = {"onRefreshCommand", "onLoadMoreCommand"}, requireAll = false)
    public static void refreshListener(SmartRefreshLayout smartRefreshLayout, final BindingCommand refreshCommand, final BindingCommand loadMoreCommand) {
        // A layout with no load-more command cannot be pulled up or auto-load at the list end.
        if (loadMoreCommand == null) {
            smartRefreshLayout.setEnableLoadMore(false);
            smartRefreshLayout.setEnableAutoLoadMore(false);
        }
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-enabling here undoes any earlier setEnableLoadMore(false), so paging is
                // available again after each pull refresh.
                if (loadMoreCommand != null) {
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setEnableAutoLoadMore(true);
                }
                if (refreshCommand != null) {
                    refreshCommand.execute();
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (loadMoreCommand != null) {
                    loadMoreCommand.execute();
                }
            }
        });
    }
}
