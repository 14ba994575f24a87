// Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served by the registry). The popup is a
// full-window overlay added to the activity's decor view; its content comes from getImplLayoutId().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo;
    private View popupImplView;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Called once, the first time the popup is shown, after its content is inflated.
     */
    protected void onCreate() {
    }

    /**
     * Places the content inside the overlay; centred unless a subclass says otherwise.
     */
    protected void applyImplLayout(FrameLayout.LayoutParams lp) {
        lp.gravity = android.view.Gravity.CENTER;
    }

    /**
     * Simple class names of fragments that live in this popup; they are removed on dismiss.
     */
    protected List<String> getInternalFragmentNames() {
        return null;
    }

    /**
     * Called after the popup has been dismissed.
     */
    protected void onDismiss() {
    }

    /**
     * Called after the popup has been shown.
     */
    protected void onShow() {
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        // Unlike XPopup, which runs a show animation and calls onShow and the callback's onShow
        // only after it ends, this stub adds the overlay and calls both at once, with no
        // animation.
        if (showing || activity == null || activity.isFinishing()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        boolean first = popupImplView == null;
        if (first) {
            popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            popupImplView.setClickable(true);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) popupImplView.getLayoutParams();
            applyImplLayout(lp);
            addView(popupImplView, lp);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : 0);
        if (popupInfo.isClickThrough) {
            setOnClickListener(null);
            setClickable(false);
        } else {
            setOnClickListener(v -> {
                if (popupInfo.dismissOnTouchOutside) {
                    dismiss();
                }
            });
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        if (first) {
            onCreate();
        }
        if (showing) {
            onShow();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onShow(this);
            }
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        // Unlike XPopup, which runs a dismiss animation first and calls onDismiss when it ends,
        // this stub removes the overlay and calls onDismiss and the callback at once.
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeInternalFragments();
        onDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
    }

    /**
     * The back key closes the popup when allowed; either way it does not reach the activity.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void removeInternalFragments() {
        List<String> names = getInternalFragmentNames();
        Activity activity = findActivity(getContext());
        if (names == null || !(activity instanceof FragmentActivity)) {
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        boolean removed = false;
        for (Fragment fragment : fm.getFragments()) {
            if (names.contains(fragment.getClass().getSimpleName())) {
                transaction.remove(fragment);
                removed = true;
            }
        }
        if (removed) {
            transaction.commitAllowingStateLoss();
        }
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
