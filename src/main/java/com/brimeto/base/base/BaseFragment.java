/*
 * Fragment counterpart of BaseActivity: it links the view model's status events to a
 * ViewStatusLayout attached inside the fragment's root view, shows and hides loading through that
 * layout, and reports page start and end to StatisticsUtils on visibility changes. initData
 * registers the observer, attaches the layout using getView(), then calls the parent's initData.
 * Because it extends BaseCacheFragment, the null check on statusLayout keeps a reused view from
 * getting a second layout within the same fragment instance.
 */
package com.brimeto.base.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ScrollingView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.brimeto.base.R;
import com.brimeto.base.ui.widget.ViewStatusLayout;
import com.calsario.IPageView;
import com.calsario.StatisticsUtils;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseCacheFragment<V, VM> implements IPageView {

    /**
     * Null until attached; stays null when status is disabled, when the root is not a suitable
     * ViewGroup, or when no context is available.
     */
    protected ViewStatusLayout statusLayout;

    /**
     * 创建一个状态视图容器
     */
    private FrameLayout createStatusView(ViewGroup parent) {
        // Without a context no view can be built; the null return leaves the builder without a
        // container, so nothing is attached.
        if (getContext() == null) {
            return null;
        }
        FrameLayout mLayout = new FrameLayout(getContext());
        mLayout.setId(R.id.view_status_container);
        ViewGroup.LayoutParams params;
        if (parent instanceof ConstraintLayout) {
            // Unlike the activity version, height is MATCH_PARENT, with the top tied to the bottom
            // of ctb_title and the start tied to the parent's id.
            ConstraintLayout.LayoutParams cParams = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            cParams.topToBottom = R.id.ctb_title;
            cParams.startToStart = parent.getId();
            params = cParams;
        } else if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            rParams.addRule(RelativeLayout.BELOW, R.id.ctb_title);
            params = rParams;
        } else {
            params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        parent.addView(mLayout, params);
        return mLayout;
    }

    private void initViewStatusLayout(View view) {
        if (!isStatusEnabled()) {
            return;
        }
        if (statusLayout != null) {
            return;
        }
        ViewStatusLayout.Builder builder = getStatusBuilder();
        if (builder.getContainer() == null) {
            builder.setContainer(getStatusContainer(view));
        }
        if (builder.getContainer() != null) {
            statusLayout = builder.attach();
        }
    }

    /**
     * 注册了监听页面状态的回调
     */
    private void registerUCObserver() {
        viewModel.getUC().getViewStatusEvent().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (statusLayout != null) {
                    statusLayout.switchView(integer);
                }
            }
        });
    }

    protected ViewGroup getStatusContainer(View view) {
        ViewGroup container = view.findViewById(R.id.view_status_container);
        if (container != null) {
            return container;
        }
        // A root that is not a ViewGroup, or a scrolling root such as a RecyclerView or
        // NestedScrollView, gets no status layout.
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        if ((view instanceof ScrollingView)) {
            return null;
        }

        ViewGroup mContainer = (ViewGroup) view;

        // An empty root, or one without ctb_title, is used directly; only a root holding the title
        // bar gets a separate container below it.
        if (mContainer.getChildCount() == 0) {
            return mContainer;
        }

        ViewParent titleBar = mContainer.findViewById(R.id.ctb_title);
        if (titleBar != null) {
            return createStatusView(mContainer);
        }

        return mContainer;
    }

    @Override
    public void dismissDialog() {
        if (statusLayout != null) {
            statusLayout.dismissLoading();
        }
    }

    /**
     * Same defaults as the activity version except for the no-network tip text.
     */
    protected ViewStatusLayout.Builder getStatusBuilder() {
        return new ViewStatusLayout.Builder()
                .setNoDataTip("暂无数据")
                .setNoDataResId(R.mipmap.ic_no_data)
                .setNoNetworkTip("网络不稳定，请重试")
                .setNoNetworkResId(R.mipmap.ic_no_no_network);
    }

    @Override
    public String getPageName() {
        return getClass().getCanonicalName();
    }

    @CallSuper
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        registerUCObserver();
        // getView() returns the root built in onCreateView, so the container search starts there.
        initViewStatusLayout(getView());
        super.initData(savedInstanceState);
    }

    @CallSuper
    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
        // Each of the four visibility callbacks runs the parent first, then reports page start on
        // becoming visible or page end on becoming hidden, when tracking is enabled.
        if (isPageTrackingEnabled()) {
            StatisticsUtils.onPageEnd(getContext(), this);
        }
    }

    @CallSuper
    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        if (isPageTrackingEnabled()) {
            StatisticsUtils.onPageStart(getContext(), this);
        }
    }

    @CallSuper
    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        if (isPageTrackingEnabled()) {
            StatisticsUtils.onPageEnd(getContext(), this);
        }
    }

    @CallSuper
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if (isPageTrackingEnabled()) {
            StatisticsUtils.onPageStart(getContext(), this);
        }
    }

    @Override
    public void showDialog(String msg) {
        // With no status layout attached, showDialog and dismissDialog do nothing.
        if (statusLayout != null) {
            statusLayout.showLoading(msg);
        }
    }

    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public HashMap<String, Object> getPageValue() {
        return null;
    }

    /**
     * Unlike BaseActivity, page tracking is turned off here by returning false.
     */
    protected boolean isPageTrackingEnabled() {
        return true;
    }

    protected boolean isStatusEnabled() {
        return true;
    }
}
