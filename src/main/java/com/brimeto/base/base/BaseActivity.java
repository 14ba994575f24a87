/*
 * Base activity that links a view model's page-status events to a ViewStatusLayout, shows and
 * hides loading inside that layout, reports page start and end to StatisticsUtils, pins the font
 * scale and keeps the screen portrait. During initData it first subscribes to the view model's
 * status event, then finds a container in the content tree and attaches the status layout, and
 * only then runs the parent's initData. The status layout is shared state: the observer,
 * showDialog and dismissDialog act on it only once it exists, so any event before attachment is
 * dropped.
 */
package com.brimeto.base.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.brimeto.base.R;
import com.brimeto.base.ui.widget.ViewStatusLayout;
import com.calsario.IPageView;
import com.calsario.StatisticsUtils;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.HabitBaseActivity;
import me.goldze.mvvmhabit.utils.AppUtils;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends HabitBaseActivity<V, VM> implements IPageView {

    /**
     * Null until initViewStatusLayout attaches it, and left null when isStatusEnabled returns
     * false or no container is found; every use checks for null.
     */
    protected ViewStatusLayout statusLayout;

    /**
     * Created lazily by getHandler on the main looper, so posted work runs on the UI thread.
     */
    private Handler handler;

    /**
     * 创建一个状态视图容器
     */
    private FrameLayout createStatusView(ViewGroup parent) {
        // The container takes the id view_status_container, so a later getStatusContainer call
        // finds it instead of adding a second one.
        FrameLayout mLayout = new FrameLayout(this);
        mLayout.setId(R.id.view_status_container);
        ViewGroup.LayoutParams params;
        // Under a ConstraintLayout the height is MATCH_CONSTRAINT, so the container stretches from
        // the bottom of ctb_title down to the parent's bottom edge and leaves the title bar
        // uncovered.
        if (parent instanceof ConstraintLayout) {
            ConstraintLayout.LayoutParams cParams = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            cParams.topToBottom = R.id.ctb_title;
            cParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            cParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params = cParams;
        } else if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // In a RelativeLayout the full-size container sits below ctb_title; any other parent
            // gets a full-size child with no positioning.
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

    private void initViewStatusLayout() {
        // Runs at most once per activity: it returns early when status is disabled or a layout is
        // already attached.
        if (!isStatusEnabled()) {
            return;
        }
        if (statusLayout != null) {
            return;
        }
        ViewStatusLayout.Builder builder = getStatusBuilder();
        // A container set by an overridden getStatusBuilder wins; the content-tree search is only
        // a fallback, and attach is skipped when both give null.
        if (builder.getContainer() == null) {
            builder.setContainer(getStatusContainer());
        }
        if (builder.getContainer() != null) {
            statusLayout = builder.attach();
        }
    }

    /**
     * 注册了监听页面状态的回调
     */
    private void registerUCObserver() {
        // The observer follows this activity's lifecycle; each Integer event goes to switchView,
        // and events that arrive while statusLayout is null are ignored.
        viewModel.getUC().getViewStatusEvent().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (statusLayout != null) {
                    statusLayout.switchView(integer);
                }
            }
        });
    }

    @Override
    protected View getTopView() {
        // Prefers the ctb_title view; otherwise falls back to the first child of the content
        // frame, or null when that frame is empty.
        View titleBar = findViewById(R.id.ctb_title);
        if (titleBar != null) {
            return titleBar;
        }
        ViewGroup contentContainer = findViewById(android.R.id.content);
        if (contentContainer.getChildCount() > 0) {
            return contentContainer.getChildAt(0);
        } else {
            return null;
        }
    }

    @Override
    public void dismissDialog() {
        if (statusLayout != null) {
            statusLayout.dismissLoading();
        }
    }

    /**
     * Subclasses override this to add settings; RefreshActivity calls it and adds a retry button.
     */
    protected ViewStatusLayout.Builder getStatusBuilder() {
        return new ViewStatusLayout.Builder()
                .setNoDataTip("暂无数据")
                .setNoDataResId(R.mipmap.ic_no_data)
                .setNoNetworkTip("无网络，请先检查网络连接")
                .setNoNetworkResId(R.mipmap.ic_no_no_network);
    }

    protected Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getMainLooper());
        }
        return handler;
    }

    protected ViewGroup getStatusContainer() {
        // Search order: an existing view_status_container; the content frame when it is empty or
        // its first child is not a ViewGroup; that root layout when it has no children or no
        // ctb_title; otherwise a new container below the title bar.
        ViewGroup container = findViewById(R.id.view_status_container);
        if (container != null) {
            return container;
        }

        ViewGroup contentContainer = findViewById(android.R.id.content);
        if (contentContainer.getChildCount() == 0) {
            return contentContainer;
        }
        View customContainer = contentContainer.getChildAt(0);
        if (!(customContainer instanceof ViewGroup)) {
            return contentContainer;
        }

        ViewGroup mContainer = (ViewGroup) customContainer;

        if (mContainer.getChildCount() == 0) {
            return mContainer;
        }

        // Example: a root ConstraintLayout holding ctb_title and a list gets a new FrameLayout
        // under the title, so status views cover the list but not the title.
        ViewParent titleBar = mContainer.findViewById(R.id.ctb_title);
        if (titleBar != null) {
            return createStatusView(mContainer);
        }

        return mContainer;
    }

    @Override
    public String getPageName() {
        // Used as the page name in statistics; Java returns null here for anonymous or local
        // subclasses.
        return getClass().getCanonicalName();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            // Resets fontScale to 1.0 whenever it differs, so the system font size setting does
            // not enlarge sp-based text in these screens.
            if (configuration != null && configuration.fontScale != 1.0f) {
                configuration.fontScale = 1.0f;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    @CallSuper
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registering before attaching and attaching before super.initData means a subclass that
        // calls super first finds statusLayout ready.
        registerUCObserver();
        initViewStatusLayout();
        super.initData(savedInstanceState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The AppUtils window fix is applied before super.onCreate sets up the window.
        AppUtils.fixAndroidTransWindow(this);
        super.onCreate(savedInstanceState);
        // A landscape start is turned to portrait through the overridden setRequestedOrientation
        // below.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Session pause and resume are always reported; only the per-page end and start calls can
        // be turned off through isPageTrackingDisabled.
        StatisticsUtils.onPause(this);
        if (!isPageTrackingDisabled()) {
            StatisticsUtils.onPageEnd(this, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsUtils.onResume(this);
        if (!isPageTrackingDisabled()) {
            StatisticsUtils.onPageStart(this, this);
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API level 26 the request is dropped when AppUtils reports the window as translucent
        // or floating.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && AppUtils.isTranslucentOrFloating(this)) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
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
        // No page id or extra values are reported by default; subclasses may override these for
        // statistics.
        return null;
    }

    @Override
    public HashMap<String, Object> getPageValue() {
        return null;
    }

    /**
     * Return true to stop page start and end reporting; isStatusEnabled returning false skips the
     * status layout entirely.
     */
    protected boolean isPageTrackingDisabled() {
        return false;
    }

    protected boolean isStatusEnabled() {
        return true;
    }
}
