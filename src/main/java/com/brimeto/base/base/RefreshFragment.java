/*
 * Base fragment for list screens with pull-to-refresh. During initData it fills in the refresh
 * header and turns off load-more on the layout the subclass supplies. It ties the loading dialog
 * to the refresh state: no dialog is shown while a pull refresh is running, and dismissing the
 * dialog also ends the refresh. The status layout's retry button calls the view model's
 * requestData again.
 */
package com.brimeto.base.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brimeto.base.ui.widget.ViewStatusLayout;
import com.brimeto.base.viewmodel.RefreshViewModel;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 刷新列表父类
 **/
public abstract class RefreshFragment<T extends ViewDataBinding, VM extends RefreshViewModel> extends BaseFragment<T, VM> {

    /**  下拉刷新头 **/
    private RefreshHeader refreshHeader;

    /**
     * Called without a null check from initData, showDialog and dismissDialog, so it must return a
     * non-null layout by the time any of them runs.
     */
    protected abstract RefreshLayout getRefreshView();

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        getRefreshView().finishRefresh();
    }

    @Override
    protected ViewStatusLayout.Builder getStatusBuilder() {
        return super.getStatusBuilder()
                .setNoNetworkBtnTip("刷新试试")
                .setRetryClickListener(view -> viewModel.requestData());
    }

    /**
     * 获取下拉刷新头，未设置时使用ClassicsHeader
     */
    protected RefreshHeader obtainHeader() {
        // Before initData assigns the field it is null, so the first call builds a ClassicsHeader.
        // Subclasses may override this to supply a different header.
        return refreshHeader == null ? new ClassicsHeader(getContext()) : refreshHeader;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getRefreshView().setEnableLoadMore(false);
        refreshHeader = obtainHeader();
        getRefreshView().setRefreshHeader(refreshHeader);
    }

    @Override
    public void showDialog(String title) {
        // While the header is already animating a pull refresh, no dialog is stacked on top of it.
        if (!getRefreshView().isRefreshing()) {
            super.showDialog(title);
        }
    }
}
