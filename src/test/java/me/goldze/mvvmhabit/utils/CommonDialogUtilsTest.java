/*
 * Starts a real Activity under Robolectric, opens message dialogs through
 * CommonDialogUtils.showMessage and clicks their buttons. It then checks the content text, the
 * button visibility and whether each dialog is still shown. The first dialog passes false for both
 * trailing flags, and the second passes true for both with a null cancel label and null actions.
 */
package me.goldze.mvvmhabit.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.R;
import me.goldze.mvvmhabit.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The message dialog (as the notification prompt uses it): without autoDismiss confirm keeps it
 * open, cancel closes it, and a hidden cancel leaves only confirm.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CommonDialogUtilsTest {

    @Test
    public void confirmKeepsDialogWithoutAutoDismissAndCancelClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        BasePopupView dialog = CommonDialogUtils.showMessage(activity, "开启推送通知", "第一时间获取剧集更新动态",
                "允许", "关闭", () -> calls.add("confirm"), () -> calls.add("cancel"), false, false);

        assertEquals("第一时间获取剧集更新动态", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        // With both flags false, a confirm click runs its action but leaves the dialog shown.
        assertTrue(dialog.isShow());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShow());
        assertEquals(List.of("confirm", "cancel"), calls);

        // A null title, cancel label and actions must not break the dialog. The hidden cancel
        // button takes its divider line with it.
        BasePopupView info = CommonDialogUtils.showMessage(activity, null, "去看剧", "去看剧", null, null, null, true, true);
        assertEquals(View.GONE, info.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.v_line).getVisibility());
        // With both flags true, confirm dismisses the dialog even though no confirm action was
        // given.
        info.findViewById(R.id.tv_confirm).performClick();
        assertFalse(info.isShow());
    }
}
