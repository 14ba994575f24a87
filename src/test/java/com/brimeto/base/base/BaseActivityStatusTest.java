package com.brimeto.base.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brimeto.base.BR;
import com.brimeto.base.R;
import com.brimeto.base.databinding.CommonWebviewActivityBinding;
import com.brimeto.base.ui.widget.ViewStatusLayout;
import com.brimeto.base.viewmodel.BaseWebViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * The view model's status and loading events drive the status layout that the page puts below
 * its title bar; retry reports the status it was clicked in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseActivityStatusTest {

    public static class StatusPage extends BaseActivity<CommonWebviewActivityBinding, BaseWebViewModel> {
        Integer retriedStatus;

        @Override
        public int initContentView(Bundle savedInstanceState) {
            return R.layout.common_webview_activity;
        }

        @Override
        public int initVariableId() {
            return BR.viewModel;
        }

        @Override
        protected ViewStatusLayout.Builder getStatusBuilder() {
            return super.getStatusBuilder().setNoNetworkBtnTip("刷新试试")
                    .setRetryClickListener(status -> retriedStatus = status);
        }
    }

    @Test
    public void statusEventsSwitchTheStatusLayout() {
        ActivityController<StatusPage> controller = Robolectric.buildActivity(StatusPage.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        StatusPage page = controller.setup().get();
        assertNotNull(page.findViewById(R.id.view_status_container));
        ViewStatusLayout status = page.statusLayout;
        TextView tip = status.findViewById(R.id.tv_status_tip);
        TextView retry = status.findViewById(R.id.tv_status_retry);
        assertEquals(View.GONE, status.getVisibility());

        page.viewModel.setViewStatus(BaseViewModel.STATUS_NO_NETWORK);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals("无网络，请先检查网络连接", tip.getText().toString());
        assertEquals("刷新试试", retry.getText().toString());
        retry.performClick();
        assertEquals(Integer.valueOf(BaseViewModel.STATUS_NO_NETWORK), page.retriedStatus);

        page.viewModel.setViewStatus(BaseViewModel.STATUS_NO_DATA);
        assertEquals("暂无数据", tip.getText().toString());
        assertEquals(View.GONE, retry.getVisibility());

        page.viewModel.setViewStatus(BaseViewModel.STATUS_CONTENT);
        assertEquals(View.GONE, status.getVisibility());

        page.viewModel.showDialog("正在加载");
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals("正在加载", ((TextView) status.findViewById(R.id.tv_loading_msg)).getText().toString());
        page.viewModel.dismissDialog();
        assertEquals(View.GONE, status.getVisibility());
    }
}
