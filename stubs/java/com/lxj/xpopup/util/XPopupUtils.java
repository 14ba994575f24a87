// Stand-in for XPopup's utilities (com.lxj.xpopup, not served by the registry).
package com.lxj.xpopup.util;

import android.content.res.Resources;

public class XPopupUtils {

    /**
     * Height in pixels of the system navigation bar, 0 when the platform defines none.
     */
    public static int getNavBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }
}
