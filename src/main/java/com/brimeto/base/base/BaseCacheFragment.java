/*
 * Fragment base that can keep its inflated root view across view recreation: when isViewReusable
 * returns true and a view was built before, onCreateView hands back that same view and
 * onViewCreated skips the parent's setup for it. The reusing flag carries that decision from
 * onCreateView to the following onViewCreated call.
 */
package com.brimeto.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.HabitBaseFragment;

public abstract class BaseCacheFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends HabitBaseFragment<V, VM> {

    private boolean reusing;

    protected View cachedView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (cachedView != null && isViewReusable()) {
            //第二次
            reusing = true;
            // The cached view is detached from its old parent first, since a view that already has
            // a parent can't be added to another.
            ViewGroup parent = (ViewGroup) cachedView.getParent();
            if (parent != null) {
                parent.removeView(cachedView);
            }
        } else {
            cachedView = super.onCreateView(inflater, container, savedInstanceState);
            //第一次创建View
            reusing = false;
        }
        return cachedView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (!reusing) {
            //只有新创建的View才走父类的onViewCreated
            super.onViewCreated(view, savedInstanceState);
        }
    }

    /**
     * 是否重用View，如果重用，再次创建时不会调用父类的onViewCreated方法
     */
    protected boolean isViewReusable() {
        return false;
    }
}
