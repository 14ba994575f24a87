/*
 * Keeps a list of items and turns each position into a row. onCreateViewHolder inflates the layout
 * the subclass picks for the view type, and onBindViewHolder passes the row's binding, item and
 * position to onBindingView. A null list counts as zero rows.
 */
package com.brimeto.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter whose rows are data-binding layouts; subclasses name the layout and fill
 * each row's binding from its item.
 */
public abstract class AbstractBindingAdapter<B extends ViewDataBinding, T> extends RecyclerView.Adapter<BindingViewHolder<B>> {

    protected Context mContext;
    private List<T> data;

    public AbstractBindingAdapter(Context context) {
        this(context, null);
    }

    public AbstractBindingAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.data = data;
    }

    /**
     * Returns the held list itself, not a copy; after changing it, call a notify method so the
     * rows update.
     */
    public List<T> getData() {
        return data;
    }

    /**
     * Replaces the items and redraws the list; null empties it.
     */
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    protected abstract int getLayoutId(int viewType);

    protected abstract void onBindingView(B binding, T item, int position);

    @NonNull
    @Override
    public BindingViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against parent to get its layout params but does not attach the view, because
        // RecyclerView adds the row itself.
        return new BindingViewHolder<>(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<B> holder, int position) {
        // Reads the list by position with no bounds check, so the list must still match the count
        // getItemCount last reported.
        onBindingView(holder.binding, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
