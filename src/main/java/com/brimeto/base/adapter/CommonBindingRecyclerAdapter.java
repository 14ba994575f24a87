/*
 * Adds item click and long-click handling to a binding RecyclerView adapter. Each bind stores the
 * position and item as tags on the item's root view, and the listeners installed there read those
 * tags back. A recycled view therefore reports the values of its latest bind, not those from when
 * it was first bound.
 */
package com.brimeto.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.base.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class CommonBindingRecyclerAdapter<VH> extends BindingRecyclerViewAdapter<VH> {

    /**
     * Set when the adapter is attached and cleared when it is detached, so it is null whenever the
     * adapter is not on a RecyclerView.
     */
    protected RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, VH item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);

        if(itemClickListener != null || longItemClickListener != null) {
            binding.getRoot().setTag(R.id.item_position, position);
            binding.getRoot().setTag(R.id.item_value, item);
        }

        // The click listener is installed only on roots that have none, so a reused root keeps its
        // first one; the long-click listener below is replaced on every bind.
        if(itemClickListener != null && !binding.getRoot().hasOnClickListeners()) {
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemClickListener != null) {
                        itemClickListener.onItemClick(view, (int) view.getTag(R.id.item_position), view.getTag(R.id.item_value));
                    }
                }
            });
        }

        if(longItemClickListener != null) {
            binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if(longItemClickListener != null) {
                        longItemClickListener.onLongItemClick(view, (int) view.getTag(R.id.item_position), view.getTag(R.id.item_value));
                    }
                    // Consumes the long click even when the listener has since been set to null.
                    return true;
                }
            });
        }

    }

    /**
     * Null until the setters are called; clearing one later leaves the installed view listeners in
     * place, but their null checks make them do nothing.
     */
    private OnItemClickListener itemClickListener;
    private OnLongItemClickListener longItemClickListener;
    
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setLongItemClickListener(OnLongItemClickListener longItemClickListener) {
        this.longItemClickListener = longItemClickListener;
    }

    public interface OnItemClickListener<VH> {
        void onItemClick(View view, int position, VH item);
    }

    public interface OnLongItemClickListener<D> {
        void onLongItemClick(View view, int position, D item);
    }

}
