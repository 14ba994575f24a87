/*
 * Inflates one layout with a status panel (image, tip and retry button) and a loading panel, and
 * toggles each panel independently. switchView and the loading methods change their own panel,
 * then updateVisibility shows the whole layer only while at least one panel is visible. The
 * Builder collects the texts, images, retry listener and container, and attach creates the layer
 * and adds it to the container. The retry listener is told which status was showing when it was
 * clicked.
 */
package com.brimeto.base.ui.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimeto.base.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Layer over a page's content that shows a loading indicator, or the no-data or no-network view
 * with an optional retry button. It stays hidden while the content is shown.
 */
public class ViewStatusLayout extends FrameLayout {

    private final Builder builder;
    private final View statusView;
    private final View loadingView;
    private final ImageView statusImage;
    private final TextView statusTip;
    private final TextView retryView;
    private final TextView loadingMsg;
    /**
     * Holds the last status passed to switchView, which the retry click hands to the listener; it
     * starts as content.
     */
    private int status = BaseViewModel.STATUS_CONTENT;

    private ViewStatusLayout(Builder builder) {
        // Needs the builder's container; calling attach without setContainer fails here on
        // getContext.
        super(builder.container.getContext());
        this.builder = builder;
        LayoutInflater.from(getContext()).inflate(R.layout.common_view_status_layout, this);
        statusView = findViewById(R.id.ll_status);
        loadingView = findViewById(R.id.ll_loading);
        statusImage = findViewById(R.id.iv_status);
        statusTip = findViewById(R.id.tv_status_tip);
        retryView = findViewById(R.id.tv_status_retry);
        loadingMsg = findViewById(R.id.tv_loading_msg);
        // status is read at click time, so the listener gets the status currently shown; with no
        // listener set, the click does nothing.
        retryView.setOnClickListener(v -> {
            if (builder.retryClickListener != null) {
                builder.retryClickListener.click(status);
            }
        });
        // Starts hidden until a status or the loading panel is shown.
        setVisibility(GONE);
    }

    /**
     * Shows the no-data view, the no-network view, or (for any other status) the page content.
     */
    public void switchView(Integer status) {
        // Null is treated as content. For example, switchView(null) hides the status panel and,
        // unless loading is showing, the whole layer.
        this.status = status == null ? BaseViewModel.STATUS_CONTENT : status;
        if (this.status == BaseViewModel.STATUS_NO_DATA) {
            showStatus(builder.noDataResId, builder.noDataTip, builder.retryTip);
        } else if (this.status == BaseViewModel.STATUS_NO_NETWORK) {
            showStatus(builder.noNetworkResId, builder.noNetworkTip, builder.noNetworkBtnTip);
        } else {
            statusView.setVisibility(GONE);
        }
        updateVisibility();
    }

    private void showStatus(int imageResId, String tip, String buttonTip) {
        // Builder values left unset arrive as resource id 0 and null texts.
        statusImage.setImageResource(imageResId);
        statusTip.setText(tip);
        retryView.setText(buttonTip);
        // Without a button text there is no retry button.
        retryView.setVisibility(TextUtils.isEmpty(buttonTip) ? GONE : VISIBLE);
        statusView.setVisibility(VISIBLE);
    }

    public void showLoading(String msg) {
        loadingMsg.setText(msg);
        // The loading panel is independent of the status panel, so both can be visible at once.
        loadingView.setVisibility(VISIBLE);
        updateVisibility();
    }

    public void dismissLoading() {
        // Hides only the loading panel; if a status panel is still shown, the layer stays visible.
        loadingView.setVisibility(GONE);
        updateVisibility();
    }

    private void updateVisibility() {
        // For example, with no-data shown and then dismissLoading called, statusView is VISIBLE,
        // so the layer stays VISIBLE.
        boolean shown = statusView.getVisibility() == VISIBLE || loadingView.getVisibility() == VISIBLE;
        setVisibility(shown ? VISIBLE : GONE);
    }

    public interface IRetryClickListener {
        /**
         * @param viewStatus the status shown when the retry button was clicked
         */
        void click(int viewStatus);
    }

    /**
     * Fields left unset keep null or 0, and every setter returns the builder so calls can be
     * chained.
     */
    public static class Builder {
        private String noDataTip;
        private int noDataResId;
        private String noNetworkTip;
        private int noNetworkResId;
        private String noNetworkBtnTip;
        private String retryTip;
        private IRetryClickListener retryClickListener;
        /**
         * The parent that attach adds the layer to; it must be set before attach.
         */
        private ViewGroup container;

        public Builder setNoDataTip(String noDataTip) {
            this.noDataTip = noDataTip;
            return this;
        }

        public Builder setNoDataResId(int noDataResId) {
            this.noDataResId = noDataResId;
            return this;
        }

        public Builder setNoNetworkTip(String noNetworkTip) {
            this.noNetworkTip = noNetworkTip;
            return this;
        }

        public Builder setNoNetworkResId(int noNetworkResId) {
            this.noNetworkResId = noNetworkResId;
            return this;
        }

        /**
         * Text of the retry button on the no-network view.
         */
        public Builder setNoNetworkBtnTip(String noNetworkBtnTip) {
            this.noNetworkBtnTip = noNetworkBtnTip;
            return this;
        }

        /**
         * Text of the retry button on the no-data view.
         */
        public Builder setRetryTip(String retryTip) {
            this.retryTip = retryTip;
            return this;
        }

        public Builder setRetryClickListener(IRetryClickListener retryClickListener) {
            this.retryClickListener = retryClickListener;
            return this;
        }

        public Builder setContainer(ViewGroup container) {
            this.container = container;
            return this;
        }

        public ViewGroup getContainer() {
            return container;
        }

        /**
         * Adds the layout, hidden, on top of the container's children.
         */
        public ViewStatusLayout attach() {
            ViewStatusLayout layout = new ViewStatusLayout(this);
            // MATCH_PARENT in both directions makes the layer cover the container's whole area.
            container.addView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return layout;
        }
    }
}
