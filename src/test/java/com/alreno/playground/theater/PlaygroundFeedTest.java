/*
 * Checks the 剧场 feed end to end under Robolectric against the shared local server. The test opens
 * the main activity, finds the home fragment, and then finds the child playground page whose view
 * model serves category "1". It checks that page's rows, then clicks the banner and captures the
 * intent that click starts. It builds the ranking activity from that intent and checks its order,
 * then pulls up to load more. Each step waits on asynchronous replies by polling with await or
 * awaitTrue, so the order of the steps matters.
 */
package com.alreno.playground.theater;

import static com.alreno.playground.theater.TheaterTesting.await;
import static com.alreno.playground.theater.TheaterTesting.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alreno.playground.theater._enum.ViewTypeEnum;
import com.alreno.playground.theater.ui.CategoryListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alreno.playground.theater.ui.PlaygroundFragment;
import com.alreno.playground.theater.ui.PlaygroundHomeFragment;
import com.alreno.playground.theater.ui.TheaterMainActivity;
import com.alreno.playground.theater.viewmodel.PlaygroundVM;
import com.alreno.playground.theater.viewmodel.item.PlaygroundPlayItemVM;
import com.alreno.playground.theater.viewmodel.item.PlaygroundTopConfigItemVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import stubs.server.LocalServer;

/**
 * The 剧场 tab: category "1" shows the banner and menu rows (VideoCenter/getRotation) above its
 * dramas (VideoCenter/getVideoList); a banner naming CategoryListActivity opens the ranking list
 * (VideoCenter/getIconVideoList), hottest first, and pulling it up loads the next page.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaygroundFeedTest {

    @Test
    public void recommendCategoryShowsBannerMenuAndItsDramasAndTheBannerOpensTheRanking() throws Exception {
        // The shared server is obtained before the activity is set up, so the requests made during
        // setup find it; the return value is not needed here.
        LocalServer.shared();
        TheaterMainActivity main = Robolectric.buildActivity(TheaterMainActivity.class).setup().get();
        // await polls the supplier until it returns non-null, since the home fragment may be
        // attached only after setup returns.
        PlaygroundHomeFragment home = await(() -> (PlaygroundHomeFragment) main.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof PlaygroundHomeFragment).findFirst().orElse(null));
        // Category pages are children of the home fragment, so the child manager is searched; the
        // category id filter picks page "1" among the several category pages.
        PlaygroundVM feed = await(() -> home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PlaygroundFragment)
                .map(f -> ((PlaygroundFragment) f).viewModel)
                .filter(vm -> "1".equals(vm.getCategoryId())).findFirst().orElse(null));
        assertNotNull(feed);
        // rotation.json: one swiper and one menu group; videos.json: 1001, 1002, 1003 in category "1"
        List<PlaygroundPlayItemVM> rows = feed.getObItems();
        // The lambda re-reads the list obtained above, so the wait ends only if the view model
        // fills that same list; 5 is one banner row plus one menu row plus the three dramas.
        assertTrue(awaitTrue(() -> rows.size() == 5));
        assertEquals(ViewTypeEnum.ITEM_BANNER, rows.get(0).getViewType());
        assertEquals(ViewTypeEnum.ITEM_MENU, rows.get(1).getViewType());
        // Dramas follow the two header rows in server order, so checking indexes 2 and 4 pins both
        // the start and the end of that order.
        assertEquals("1001", rows.get(2).getTheaterInfo().getVid());
        assertEquals("1003", rows.get(4).getTheaterInfo().getVid());

        PlaygroundTopConfigItemVM banner = (PlaygroundTopConfigItemVM) rows.get(0);
        // The click is given the first config entry of the banner row itself, which is the entry
        // that names CategoryListActivity.
        banner.processItemClick(banner.getTopConfig().get(0));
        // Running the posted main-thread work makes sure the activity start is recorded before the
        // next started intent is read.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CategoryListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("10", started.getStringExtra("bundleId"));

        // Building from the captured intent hands the ranking page the same extras, including
        // bundleId "10".
        CategoryListActivity ranking = Robolectric.buildActivity(CategoryListActivity.class, started).setup().get();
        assertTrue(awaitTrue(() -> ranking.viewModel.getObItems().size() == 5));
        // hot: 1001 980, 2001 920, 1002 870
        assertEquals("1001", ranking.viewModel.getObItems().get(0).getTheaterInfo().getVid());
        // 2001 is not in category "1", yet it ranks second with 920, between 1001 (980) and 1002
        // (870), so the ranking orders by heat across categories.
        assertEquals("2001", ranking.viewModel.getObItems().get(1).getTheaterInfo().getVid());

        // pulling up asks for page 2, which is empty: the list stays and the footer shows no more
        SmartRefreshLayout srl = ranking.findViewById(R.id.srl);
        // autoLoadMore returns true only when the layout actually starts a load-more.
        assertTrue(srl.autoLoadMore());
        // hasMore turning FALSE is the signal that the empty page 2 answer has been handled.
        assertTrue(awaitTrue(() -> Boolean.FALSE.equals(ranking.viewModel.hasMore.getValue())));
        // The page counter still advances to 2 even though that page was empty, and the list keeps
        // its five rows.
        assertEquals(2, ranking.viewModel.getPage());
        assertEquals(5, ranking.viewModel.getObItems().size());
    }
}
