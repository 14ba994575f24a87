// Stand-in for XPopup's confirm listener (com.lxj.xpopup, not served by the registry).
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
