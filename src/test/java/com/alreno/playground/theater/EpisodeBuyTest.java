/*
 * Opens EpisodePlayListActivity on video 1001 against the local server and drives each episode's
 * PlayControlItemVM directly. The buy test edits the stored account before the user info loads,
 * fails to buy, signs in through SignInDetailActivity and then buys again. The interstitial test
 * counts ad log lines as episodes are chosen one after another. The last test round-trips the
 * choose-episode fragment's arguments through a Parcel.
 */
package com.alreno.playground.theater;

import static com.alreno.playground.theater.TheaterTesting.account;
import static com.alreno.playground.theater.TheaterTesting.await;
import static com.alreno.playground.theater.TheaterTesting.awaitTrue;
import static com.alreno.playground.theater.TheaterTesting.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import com.alreno.playground.theater.bean.EpisodeInfoBean;
import com.alreno.playground.theater.network.TheaterUserManager;
import com.alreno.playground.theater.ui.ChooseEpisodeFragment;
import com.alreno.playground.theater.ui.EpisodePlayListActivity;
import com.alreno.playground.theater.ui.SignInDetailActivity;
import com.alreno.playground.theater.viewmodel.item.PlayControlItemVM;
import com.brimeto.base.function.FunctionManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.goldze.mvvmhabit.utils.MMKVUtils;
import stubs.server.LocalServer;

/**
 * The episode player: a locked episode's buy button opens the recharge dialog while the coins fall
 * short, and buys it (WechatPay/buyVideosDrama) once the daily sign-in (WechatPay/userSign) brought
 * enough; between episodes the interstitial ad is requested at the interval User/get_info gives.
 */
@RunWith(RobolectricTestRunner.class)
public class EpisodeBuyTest {

    /**
     * bundleId is the video, and bundleData is the episode the page opens on.
     */
    private static EpisodePlayListActivity open(int episode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpisodePlayListActivity.class)
                .putExtra("bundleId", "1001").putExtra("bundleData", episode);
        return Robolectric.buildActivity(EpisodePlayListActivity.class, intent).setup().get();
    }

    /**
     * Numbers are 1-based: returns item number-1 once the list holds at least number items.
     * Returning null keeps await polling.
     */
    private static PlayControlItemVM episode(EpisodePlayListActivity activity, int number) throws InterruptedException {
        return await(() -> activity.viewModel.getObItems().size() < number ? null
                : activity.viewModel.getObItems().get(number - 1));
    }

    @Test
    public void coinsFromTheDailySignInBuyALockedEpisode() throws Exception {
        LocalServer server = LocalServer.shared();
        JsonObject account = account(server, user().getUserId());
        // no coins, and two days signed in a row: today's sign-in is the third day's 30 coins
        account.addProperty("gold", 0);
        account.addProperty("signCnt", 2);
        account.addProperty("signDate", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() - 86_400_000L)));
        // user() is called again after the account edits, and the await below waits until the
        // app's user info shows the 0 coins set above.
        user();
        assertTrue(awaitTrue(() -> TheaterUserManager.INSTANCE.getUserInfo().getGold() == 0));
        PlayControlItemVM sixth = episode(open(6), 6);
        // A play value of 0 means the sixth episode is still locked.
        assertEquals(0, sixth.getItemValue().getPlay());

        // With 0 coins the buy command only opens the recharge dialog, which is dismissed before
        // signing in.
        sixth.getOnBuyCommand().execute();
        assertTrue(sixth.getRechargeDialog().isShow());
        sixth.getRechargeDialog().dismiss();

        // Building the sign-in page signs in, and 0 + 30 gives the 30 coins awaited next.
        Robolectric.buildActivity(SignInDetailActivity.class).setup();
        assertTrue(awaitTrue(() -> TheaterUserManager.INSTANCE.getUserInfo().getGold() == 30));
        // The second buy spends all 30 coins: afterwards play is 1, a play url exists and the gold
        // is back to 0.
        sixth.getOnBuyCommand().execute();

        assertNotNull(await(sixth::getPlayUrl));
        assertEquals(1, sixth.getItemValue().getPlay());
        assertEquals(0, TheaterUserManager.INSTANCE.getUserInfo().getGold());
    }

    /**
     * Counts the XSBusi log lines that announce an interstitial. The test takes a baseline before
     * opening the page and compares only the differences.
     */
    private static long interstitialRequests() {
        return ShadowLog.getLogsForTag("XSBusi").stream().filter(l -> l.msg.contains("AD_SHOW:Interstitial")).count();
    }

    @Test
    public void theInterstitialIsRequestedBetweenEpisodesAtTheConfiguredInterval() throws Exception {
        LocalServer.shared();
        user();
        // Resets the stored play counter behind the interval to 0, so plays recorded before this
        // test do not shift where the first ad falls.
        MMKVUtils.getInstance().encode(EpisodePlayListActivity.TOTAL_AD_PLAY_COUNT, 0);
        long before = interstitialRequests();
        EpisodePlayListActivity activity = open(1);
        // data/theater/account.json: no ad before the first play ends (cpCoverCnt 1), then one every 2nd play
        long[] expected = {0, 1, 1};
        // Traced: after play 1 the difference is 0, play 2 adds the first ad, and play 3 adds
        // none.
        for (int n = 1; n <= expected.length; n++) {
            if (n > 1) {
                // Chooses episode n through the registered choose-episode function, then advances
                // the main looper by a second so delayed work runs before the play url is awaited.
                FunctionManager.Companion.getInstance().invokeFunc(EpisodePlayListActivity.FUNC_CHOOSE_EPISODE,
                        episode(activity, n).getItemValue());
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            assertNotNull(await(episode(activity, n)::getPlayUrl));
            assertEquals(expected[n - 1], interstitialRequests() - before);
        }
    }

    @Test
    public void theChooseEpisodePageGetsItsEpisodesBackWhole() throws Exception {
        LocalServer.shared();
        user();
        EpisodeInfoBean first = episode(open(1), 1).getItemValue();
        // The fragment's arguments carry the episode list as a parcelable array under bundleData;
        // index 0 here is episode 1.
        Bundle arguments = ChooseEpisodeFragment.Companion.newInstance(first, List.of(first), 0).getArguments();
        // a saved page's arguments come back from a Parcel
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(arguments);
        parcel.setDataPosition(0);
        // Reading needs EpisodeInfoBean's class loader to rebuild the beans. The checks then show
        // that vid, title and episode number survived.
        Bundle restored = parcel.readBundle(EpisodeInfoBean.class.getClassLoader());
        EpisodeInfoBean copy = (EpisodeInfoBean) restored.getParcelableArray("bundleData")[0];
        assertEquals("1001", copy.getVid());
        assertEquals(first.getTitle(), copy.getTitle());
        assertEquals(1, copy.getDramaNum());
    }
}
