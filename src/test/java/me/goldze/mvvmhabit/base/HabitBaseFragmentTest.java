package me.goldze.mvvmhabit.base;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.R;
import me.goldze.mvvmhabit.databinding.DialogLoadingLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Visibility callbacks (which drive page statistics) follow resume/pause and the pager's
 * user-visible hint: first visible, then later visible/invisible.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HabitBaseFragmentTest {

    public static class PageFragment extends HabitBaseFragment<DialogLoadingLayoutBinding, BaseViewModel> {
        final List<String> calls = new ArrayList<>();

        @Override
        public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return R.layout.dialog_loading_layout;
        }

        @Override
        public int initVariableId() {
            return 0;
        }

        @Override
        public void onFirstUserVisible() {
            calls.add("firstVisible");
        }

        @Override
        public void onUserVisible() {
            calls.add("visible");
        }

        @Override
        public void onFirstUserInvisible() {
            calls.add("firstInvisible");
        }

        @Override
        public void onUserInvisible() {
            calls.add("invisible");
        }
    }

    @Test
    public void visibilityCallbacksFollowResumeAndHint() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        PageFragment fragment = new PageFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.setUserVisibleHint(false);
        fragment.setUserVisibleHint(true);
        controller.pause();
        controller.resume();

        assertEquals(List.of("firstVisible", "firstInvisible", "visible", "invisible", "visible"), fragment.calls);
    }
}
