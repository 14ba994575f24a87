// Stand-in for XPopup's popup settings (com.lxj.xpopup, not served by the registry).
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Plain settings record that XPopup.Builder fills and hands to a popup.
 */
public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean autoDismiss = true;
    public boolean hasShadowBg = true;
    public int shadowBgColor = 0x7F000000;
    public boolean isClickThrough = false;
    public boolean isRequestFocus = true;
    public int offsetY;
    public View atView;
    public XPopupCallback xPopupCallback;
}
