/*
 * Fragment counterpart of LoadMoreActivity built on RefreshFragment: it enables load-more with a
 * footer whose finish animation takes no time, closes refresh or load-more by page number when
 * loading ends, and marks no more data when the view model says so.
 */
package com.brimeto.base.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.brimeto.base.viewmodel.LoadMoreViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;

public abstract class LoadMoreFragment<T extends ViewDataBinding, VM extends LoadMoreViewModel> extends RefreshFragment<T, VM> {

    private RefreshFooter footer;

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        // Page 1 means a refresh, so finishRefresh; any other page means a load-more, so
        // finishLoadMore.
        if (viewModel.getPage() == 1) {
            getRefreshView().finishRefresh();
        } else {
            getRefreshView().finishLoadMore();
        }
    }

    protected RefreshFooter createFooter() {
        RefreshFooter refreshFooter = footer;
        if (refreshFooter == null) {
            // A zero finish duration makes the footer close as soon as loading ends.
            refreshFooter = new ClassicsFooter(getContext());
            ((ClassicsFooter) refreshFooter).setFinishDuration(0);
        }
        return refreshFooter;
    }

    @CallSuper
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //上拉加载
        getRefreshView().setEnableLoadMore(true);
        footer = createFooter();
        getRefreshView().setRefreshFooter(footer);
    }

    @CallSuper
    @Override
    public void initViewObservable() {
        //监听是否还有更多数据
        viewModel.hasMore.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean hasMore) {
                if (getRefreshView() == null) {
                    throw new NullPointerException("加载更多必须设置refreshView");
                }
                // Only the false case acts; true leaves the footer as dismissDialog left it.
                if (!hasMore) {
                    getRefreshView().finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void showDialog(String msg) {
        // Skips the loading overlay while a load-more is running.
        if (!getRefreshView().isLoading()) {
            super.showDialog(msg);
        }
    }
}
