/*
 * Binding adapters that attach BindingCommand click and long-click handlers to any view, and
 * choose which child of a container is shown. Click throttling keeps the last accepted time inside
 * each listener, so it applies to one view at a time, not across views.
 */
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.databinding.BindingAdapter;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * View 的点击、长按与子视图切换绑定
 */
public class ViewAdapter {

    /**
     * 防重复点击间隔(毫秒)
     */
    public static final int CLICK_INTERVAL = 1000;

    /**
     * With isThrottleFirst, taps within CLICK_INTERVAL of the last accepted one are ignored.
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            // Each listener has its own copy. Binding the attribute again creates a new listener
            // whose last starts at 0.
            private long last;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // Example with throttling on: taps at 5000, 5400 and 6100 ms run the command at
                // 5000 and 6100. The tap at 5400 is ignored and does not move last.
                if (isThrottleFirst && now - last < CLICK_INTERVAL) {
                    return;
                }
                last = now;
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }
        });
    }

    @BindingAdapter(value = {"onLongClickCommand"}, requireAll = false)
    public static void onLongClickCommand(View view, final BindingCommand clickCommand) {
        view.setOnLongClickListener(v -> {
            if (clickCommand != null) {
                clickCommand.execute();
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    /**
     * Shows the child at index: a ViewAnimator (ViewSwitcher, ViewFlipper) switches to it, any
     * other ViewGroup hides the rest of its children.
     */
    @BindingAdapter(value = {"childAt"}, requireAll = false)
    public static void setChildAt(View view, int index) {
        if (view instanceof ViewAnimator) {
            ViewAnimator animator = (ViewAnimator) view;
            // Indexes outside the child range are ignored. The current child is not set again, so
            // no switch animation runs.
            if (index >= 0 && index < animator.getChildCount() && animator.getDisplayedChild() != index) {
                animator.setDisplayedChild(index);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // An index outside the child range hides every child.
                group.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
            }
        }
    }
}
