package com.brimeto.base.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * A refresh loads page 1 and each load-more the next page, whichever command name the layout
 * binds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LoadMoreViewModelTest {

    static class PagedVM extends LoadMoreViewModel {
        final List<String> loads = new ArrayList<>();

        PagedVM(Application application) {
            super(application);
        }

        @Override
        public void loadData(boolean isRefresh) {
            super.loadData(isRefresh);
            loads.add((isRefresh ? "refresh " : "more ") + getPage());
        }
    }

    @Test
    public void refreshStartsAtPageOneAndLoadMoreAdvances() {
        PagedVM vm = new PagedVM(RuntimeEnvironment.getApplication());
        vm.requestData();
        vm.loadMoreCommand.execute();
        vm.onLoadMoreCommand.execute();
        vm.onRefreshCommand.execute();
        vm.refreshCommand.execute();
        assertEquals(Arrays.asList("refresh 1", "more 2", "more 3", "refresh 1", "refresh 1"), vm.loads);
    }
}
