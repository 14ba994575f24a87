// Stand-in for XPopup (com.lxj.xpopup, not served by the registry): a small replacement written from
// the app's calls. Popups are shown as an overlay view added to the activity's window.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean dismissOnBackPressed) {
            popupInfo.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            popupInfo.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /**
         * Whether the confirm button of a built-in popup also closes it.
         */
        public Builder autoDismiss(boolean autoDismiss) {
            popupInfo.autoDismiss = autoDismiss;
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder shadowBgColor(int shadowBgColor) {
            popupInfo.shadowBgColor = shadowBgColor;
            return this;
        }

        /**
         * Touches outside the popup reach the views below it.
         */
        public Builder isClickThrough(boolean isClickThrough) {
            popupInfo.isClickThrough = isClickThrough;
            return this;
        }

        /**
         * Without focus the popup does not take the back key.
         */
        public Builder isRequestFocus(boolean isRequestFocus) {
            popupInfo.isRequestFocus = isRequestFocus;
            return this;
        }

        /**
         * Dragging is not implemented by this stand-in; the value is ignored.
         */
        public Builder enableDrag(boolean enableDrag) {
            return this;
        }

        /**
         * This stand-in can always show a popup again; the value is ignored.
         */
        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            return this;
        }

        /**
         * This stand-in always shows popups in the activity's view tree; the value is ignored.
         */
        public Builder isViewMode(boolean isViewMode) {
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        /**
         * Applies this builder's settings to the popup, which is then shown with show().
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
