package com.alreno.playground.theater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Looper;

import com.alreno.playground.theater.model.TheaterModel;
import com.alreno.playground.theater.network.TheaterUserManager;
import com.alreno.playground.theater.ui.EpisodePlayListActivity;
import com.alreno.playground.theater.viewmodel.item.PlayControlItemVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.function.Supplier;

import stubs.server.LocalServer;

/**
 * Buying a locked episode with coins: the buy button spends the price at the server
 * (WechatPay/buyVideosDrama), keeps the new balance and gets the episode's play URL; without
 * enough coins nothing is bought.
 */
@RunWith(RobolectricTestRunner.class)
public class EpisodeBuyTest {

    private static <T> T await(Supplier<T> found) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        T value = found.get();
        while (value == null && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            value = found.get();
        }
        return value;
    }

    private static PlayControlItemVM episode(EpisodePlayListActivity activity, int number) throws InterruptedException {
        return await(() -> activity.viewModel.getObItems().size() < number ? null
                : activity.viewModel.getObItems().get(number - 1));
    }

    @Test
    public void buyingALockedEpisodeSpendsCoinsAndUnlocksIt() throws Exception {
        LocalServer.shared();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpisodePlayListActivity.class)
                .putExtra("bundleId", "1001").putExtra("bundleData", 6);
        EpisodePlayListActivity activity = Robolectric.buildActivity(EpisodePlayListActivity.class, intent).setup().get();
        PlayControlItemVM sixth = episode(activity, 6);
        assertEquals(0, sixth.getItemValue().getPlay());
        assertNull(sixth.getPlayUrl());
        // a new user holds 100 coins, the episode costs 30
        TheaterModel.Companion.getUserInfo();
        assertNotNull(await(TheaterUserManager.INSTANCE::getUserInfo));

        sixth.getOnBuyCommand().execute();

        assertNotNull(await(sixth::getPlayUrl));
        assertEquals(1, sixth.getItemValue().getPlay());
        assertEquals(70, TheaterUserManager.INSTANCE.getUserInfo().getGold());
    }
}
