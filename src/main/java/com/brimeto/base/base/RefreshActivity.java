/*
 * Base for activities whose SmartRefreshLayout comes from the subclass: it installs a header,
 * turns load-more off, finishes refresh whenever loading is dismissed, and adds a retry button to
 * the no-network view that starts a refresh.
 */
package com.brimeto.base.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brimeto.base.ui.widget.ViewStatusLayout;
import com.brimeto.base.viewmodel.RefreshViewModel;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public abstract class RefreshActivity<V extends ViewDataBinding, VM extends RefreshViewModel> extends BaseActivity<V, VM> {

    private RefreshHeader header;

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        // Every dismiss also ends the refresh, after the status layout's loading is hidden.
        getRefreshLayout().finishRefresh();
    }

    @Override
    protected ViewStatusLayout.Builder getStatusBuilder() {
        return super.getStatusBuilder()
                .setNoNetworkBtnTip("刷新试试")
                .setRetryClickListener(v -> {
                    // Retry from the no-network view starts a refresh through autoRefresh on the
                    // subclass's layout.
                    getRefreshLayout().autoRefresh();
                });
    }

    protected abstract SmartRefreshLayout getRefreshLayout();

    protected RefreshHeader createHeader() {
        return header == null ? new ClassicsHeader(this) : header;
    }

    @CallSuper
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Load-more is off here; LoadMoreActivity turns it back on after this runs.
        getRefreshLayout().setEnableLoadMore(false);
        header = createHeader();
        getRefreshLayout().setRefreshHeader(header);
    }

    @Override
    public void showDialog(String msg) {
        // Skips the status loading view while pull-to-refresh is active, so only the header shows
        // progress.
        if (!getRefreshLayout().isRefreshing()) {
            super.showDialog(msg);
        }
    }
}
