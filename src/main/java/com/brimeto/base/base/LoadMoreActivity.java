/*
 * Adds pull-up loading to RefreshActivity: after the parent's setup it re-enables load-more and
 * installs a footer, and it turns the view model's hasMore value into the footer's end state.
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

public abstract class LoadMoreActivity<V extends ViewDataBinding, VM extends LoadMoreViewModel> extends RefreshActivity<V, VM> {

    private RefreshFooter footer;

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        // Page 1 is the refresh case the parent already finishes; later pages also close the
        // footer.
        if (viewModel.getPage() != 1) {
            getRefreshLayout().finishLoadMore();
        }
    }

    @CallSuper
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //上拉加载
        getRefreshLayout().setEnableLoadMore(true);
        footer = createFooter();
        getRefreshLayout().setRefreshFooter(footer);
    }

    @CallSuper
    @Override
    public void initViewObservable() {
        //监听是否还有更多数据
        viewModel.hasMore.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean hasMore) {
                if (getRefreshLayout() == null) {
                    throw new NullPointerException("加载更多必须设置refreshView");
                }
                if (hasMore) {
                    // Arguments are no delay, success, and a no-more-data flag that is set only
                    // when hasMore is false.
                    getRefreshLayout().finishLoadMore(0, true, false);
                } else {
                    getRefreshLayout().finishLoadMore(0, true, true);
                }
            }
        });
    }

    protected RefreshFooter createFooter() {
        // Returns a new ClassicsFooter until one is stored; subclasses override this to supply
        // their own.
        return footer == null ? new ClassicsFooter(this) : footer;
    }

    @Override
    public void showDialog(String msg) {
        // No loading overlay while the footer is loading; otherwise the call goes on to
        // RefreshActivity, which also skips it during a refresh.
        if (!getRefreshLayout().isLoading()) {
            super.showDialog(msg);
        }
    }
}
