/*
 * Checks that the title bar's title color comes from its ctb_title_color attribute when one is
 * given, and falls back to white otherwise.
 */
package com.brimeto.base.ui.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brimeto.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import me.goldze.mvvmhabit.base.BaseApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CommonTitleBarTest {

    /**
     * Builds a bar from the application context with the given attributes and reads back the
     * resolved color of its title TextView.
     */
    private static int titleColor(AttributeSet attrs) {
        CommonTitleBar bar = new CommonTitleBar(RuntimeEnvironment.getApplication(), attrs);
        return ((TextView) bar.findViewById(R.id.tv_title)).getCurrentTextColor();
    }

    @Test
    public void titleColorAttributeWinsOverTheTheme() {
        // An empty attribute set leaves white; the second set overrides it with the opaque color
        // 0xFF282828.
        assertEquals(Color.WHITE, titleColor(Robolectric.buildAttributeSet().build()));
        assertEquals(0xFF282828, titleColor(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ctb_title_color, "#FF282828").build()));
    }
}
