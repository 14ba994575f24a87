package com.alreno.game.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.brimeto.base.adapter.BindingViewHolder;

/**
 * A vlayout section whose rows are data-binding layouts. The section holds one data object (a
 * list or a single value) and reports one view type, which picks the row layout.
 */
public abstract class AbstractVLayoutBaseAdapter<B extends ViewDataBinding, T> extends DelegateAdapter.Adapter<BindingViewHolder<B>> {

    protected Context mContext;
    protected T mData;
    private final int mViewType;

    public AbstractVLayoutBaseAdapter(Context context, T data, int viewType) {
        this.mContext = context;
        this.mData = data;
        this.mViewType = viewType;
    }

    public T getData() {
        return mData;
    }

    /**
     * The data-binding layout inflated for rows of the given view type.
     */
    protected abstract int getLayoutResId(int viewType);

    @Override
    public int getItemViewType(int position) {
        return mViewType;
    }

    @NonNull
    @Override
    public BindingViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(getLayoutResId(viewType), parent, false);
        return new BindingViewHolder<>(itemView);
    }

    /**
     * Subclasses fill the row; the base has nothing to bind.
     */
    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<B> holder, int position) {
    }
}
