package me.goldze.mvvmhabit.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.R;
import me.goldze.mvvmhabit.databinding.DialogLoadingLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The page gets the view model named by its type argument, and the view model's loading,
 * start-page and finish events act on the page; AppManager tracks the page while it lives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HabitBaseActivityTest {

    public static class PageViewModel extends BaseViewModel {
        int rxBusRegistrations;

        public PageViewModel(@NonNull Application application) {
            super(application);
        }

        @Override
        public void registerRxBus() {
            rxBusRegistrations++;
        }
    }

    public static class PageActivity extends HabitBaseActivity<DialogLoadingLayoutBinding, PageViewModel> {
        @Override
        public int initContentView(Bundle savedInstanceState) {
            return R.layout.dialog_loading_layout;
        }

        @Override
        public int initVariableId() {
            return 0;
        }
    }

    @Test
    public void viewModelEventsDriveThePage() {
        ActivityController<PageActivity> controller = Robolectric.buildActivity(PageActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        PageActivity page = controller.setup().get();
        PageViewModel vm = page.viewModel;
        assertEquals(1, vm.rxBusRegistrations);
        assertSame(page, vm.getLifecycleProvider());
        assertSame(page, AppManager.getAppManager().getCurrentActivity());

        vm.showDialog("加载中");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("加载中", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        vm.dismissDialog();
        assertFalse(dialog.isShowing());

        Bundle bundle = new Bundle();
        bundle.putString("vid", "42");
        vm.startActivity(PageActivity.class, bundle);
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(PageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("42", started.getStringExtra("vid"));

        vm.finish();
        assertTrue(page.isFinishing());
        controller.destroy();
        assertNotSame(page, AppManager.getAppManager().getCurrentActivity());
    }
}
