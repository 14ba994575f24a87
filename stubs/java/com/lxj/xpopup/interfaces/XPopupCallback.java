// Stand-in for XPopup's popup callback (com.lxj.xpopup, not served by the registry).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);
}
