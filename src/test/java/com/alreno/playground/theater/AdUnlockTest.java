/*
 * Plays through the unlock path on EpisodePlayListActivity, with the local server as backend. The
 * helpers poll through TheaterTesting.await until an item in the view model's episode list or a
 * view in the window tree exists. The test opens episode 7 while locked, presses back, cancels and
 * taps the reward. It then checks the intent that reopens the page, the unlock row the server
 * stored, and that a fresh page built from that intent gets a play url for episode 7.
 */
package com.alreno.playground.theater;

import static com.alreno.playground.theater.TheaterTesting.await;
import static com.alreno.playground.theater.TheaterTesting.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.alreno.playground.theater.ui.EpisodePlayListActivity;
import com.alreno.playground.theater.viewmodel.item.PlayControlItemVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubs.server.LocalServer;

/**
 * Ad unlock: leaving a locked ad-unlock episode offers the prize tip, whose reward video unlocks
 * the episode at the server (WechatPay/videoUnlock); the page reopens on it and it plays.
 */
@RunWith(RobolectricTestRunner.class)
public class AdUnlockTest {

    /**
     * Episode numbers are 1-based: number 7 waits until at least seven items exist and returns
     * index 6. Returning null keeps await polling.
     */
    private static PlayControlItemVM episode(EpisodePlayListActivity activity, int number) throws InterruptedException {
        return await(() -> activity.viewModel.getObItems().size() < number ? null
                : activity.viewModel.getObItems().get(number - 1));
    }

    /**
     * Searches from the window's decor view rather than only the activity's content view. A null
     * result until the id shows up keeps await polling.
     */
    private static View shown(EpisodePlayListActivity activity, int id) throws InterruptedException {
        return await(() -> activity.getWindow().getDecorView().findViewById(id));
    }

    @Test
    public void theRewardVideoUnlocksTheEpisodeAndItPlays() throws Exception {
        LocalServer server = LocalServer.shared();
        String uid = user().getUserId();
        // videos.json: 1002 unlocks by ad after its 6 free episodes
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpisodePlayListActivity.class)
                .putExtra("bundleId", "1002").putExtra("bundleData", 7);
        // bundleData is the episode the page opens on.
        EpisodePlayListActivity activity = Robolectric.buildActivity(EpisodePlayListActivity.class, intent).setup().get();
        // A play value of 0 marks the episode as locked, and the lock overlay must then become
        // visible.
        assertEquals(0, episode(activity, 7).getItemValue().getPlay());
        assertNotNull(await(() -> activity.findViewById(R.id.in_lock).getVisibility() == View.VISIBLE ? true : null));

        // Back brings up the tip. Its cancel button is tapped first, then the reward image that
        // starts the video.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shown(activity, R.id.stv_cancel).performClick();
        shown(activity, R.id.iv_reward).performClick();

        Intent reopened = await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(7, reopened.getIntExtra("bundleData", -1));
        // The unlocked table must hold a row tying this user, video 1002 and episode 7 together.
        assertNotNull(server.store().table("theater/unlocked").stream().filter(u -> uid.equals(u.get("uid").getAsString())
                && "1002".equals(u.get("vid").getAsString()) && u.get("n").getAsInt() == 7).findFirst().orElse(null));
        EpisodePlayListActivity again = Robolectric.buildActivity(EpisodePlayListActivity.class, reopened).setup().get();
        assertNotNull(await(episode(again, 7)::getPlayUrl));
    }
}
