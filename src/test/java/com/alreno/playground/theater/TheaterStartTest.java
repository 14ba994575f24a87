/*
 * Starts the theater as the app's home and checks the state the start leaves behind. One part is
 * the intent navToMain produces and the tabs and category pages it opens. Another is the user info
 * held by TheaterUserManager and its persisted copy. The last parts are the token kept by
 * requestTheaterInit and how UserInfoDataBean survives a Parcel. Server-backed values are compared
 * with rows in the shared LocalServer store instead of fixed numbers.
 */
package com.alreno.playground.theater;

import static com.alreno.playground.theater.TheaterTesting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alreno.game.common.theater.ITheaterService;
import com.alreno.playground.theater.bean.UserInfoBean;
import com.alreno.playground.theater.bean.UserInfoDataBean;
import com.alreno.playground.theater.network.TheaterUserManager;
import com.alreno.playground.theater.ui.PlaygroundHomeFragment;
import com.alreno.playground.theater.ui.TheaterMainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import me.goldze.mvvmhabit.utils.MMKVUtils;
import stubs.server.LocalServer;

/**
 * The theater as the app's home: ITheaterService.navToMain opens TheaterMainActivity on the 剧场 tab,
 * which shows the four tabs, fetches the user (User/get_info) and the playground categories
 * (VideoCenter/getBlock) from the local server, and opens the category it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class TheaterStartTest {
    private LocalServer server;

    @Before
    public void setUp() {
        server = LocalServer.shared();
    }

    @Test
    public void navToMainOpensTheTheaterTabWithItsFourPages() throws Exception {
        TheaterMainActivity first = Robolectric.buildActivity(TheaterMainActivity.class).setup().get();
        // With no tab or category given, the started intent carries tabIndex "1".
        ITheaterService.getInstance().navToMain(first, null, null, null);
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TheaterMainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("tabIndex"));

        // Building from the started intent applies its extras, so the pager opens on item 1 of 4.
        TheaterMainActivity main = Robolectric.buildActivity(TheaterMainActivity.class, started).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // The user info is filled in only after User/get_info answers, so it is awaited.
        UserInfoBean user = await(TheaterUserManager.INSTANCE::getUserInfo);
        JsonObject account = server.store().table("theater/accounts").stream()
                .filter(a -> a.get("uid").getAsString().equals(user.getUserId())).findFirst().get();
        assertEquals(account.get("gold").getAsInt(), user.getGold());
        PlaygroundHomeFragment playground = (PlaygroundHomeFragment) main.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof PlaygroundHomeFragment).findFirst().get();
        ViewPager categories = playground.getView().findViewById(R.id.vp);
        // The category adapter is set only after VideoCenter/getBlock answers, so the wait ends on
        // the first non-null adapter.
        assertNotNull(await(() -> categories.getAdapter() == null ? null : categories.getAdapter()));
        // There is one category page per category row in the server table.
        assertEquals(server.store().table("theater/categories").size(), categories.getAdapter().getCount());
    }

    @Test
    public void aCategoryGivenToNavToMainIsTheOneShown() throws Exception {
        TheaterMainActivity first = Robolectric.buildActivity(TheaterMainActivity.class).setup().get();
        // Category "2" is passed, so the playground should open on that category's page.
        ITheaterService.getInstance().navToMain(first, 1, null, "2");
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        TheaterMainActivity main = Robolectric.buildActivity(TheaterMainActivity.class, started).setup().get();
        PlaygroundHomeFragment playground = (PlaygroundHomeFragment) main.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof PlaygroundHomeFragment).findFirst().get();
        ViewPager categories = playground.getView().findViewById(R.id.vp);
        assertNotNull(await(() -> categories.getAdapter() == null ? null : categories.getAdapter()));
        // categories.json lists "1" first and the VIP category "2" second
        assertEquals(1, categories.getCurrentItem());
    }

    @Test
    public void aCoinCorrectionIsStoredAndShownOnTheMinePage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TheaterMainActivity.class).putExtra("tabIndex", "3");
        TheaterMainActivity main = Robolectric.buildActivity(TheaterMainActivity.class, intent).setup().get();
        // The user must be loaded first, since the correction is applied to the stored user info.
        assertNotNull(await(TheaterUserManager.INSTANCE::getUserInfo));

        TheaterUserManager.INSTANCE.fixUserCoin(555);
        // Idling the main looper lets the posted update reach the coin view before it is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        TextView coin = main.findViewById(R.id.tv_coin);
        assertEquals("555k币", coin.getText().toString());
        // The corrected user is also persisted, read back here from the theater-user-info store
        // under userInfo.
        UserInfoBean stored = MMKVUtils.getInstance("theater-user-info").decodeParcelable("userInfo", UserInfoBean.class);
        assertEquals(555, stored.getGold());
    }

    @Test
    public void requestTheaterInitKeepsTheServersTokenForLaterCalls() throws Exception {
        // The init call runs on its own thread and is joined, so it is off the main thread and has
        // finished before the token is read.
        Thread init = new Thread(() -> ITheaterService.getInstance().requestTheaterInit());
        init.start();
        init.join();
        String token = ITheaterService.getInstance().getTheaterToken();
        assertTrue(!token.isEmpty());
        List<JsonObject> users = server.store().table("users");
        synchronized (users) {
            // The kept token must match one issued to a row of the server's users table; the list
            // is locked while it is scanned.
            assertTrue(users.stream().anyMatch(u -> token.equals(u.get("token").getAsString())));
        }
    }

    @Test
    public void theUserInfoAnswerKeepsItsUserAndPriceListsThroughAParcel() {
        // The JSON is minimal: only the user id and one entry in each price list, with the
        // snake_case keys the answer uses.
        UserInfoDataBean answer = new Gson().fromJson("{\"user_info\":{\"user_id\":\"7\"},"
                + "\"payConf\":{\"list\":[{\"id\":\"p1\"}]},\"vipConf\":{\"list\":[{\"id\":\"v1\"}]}}", UserInfoDataBean.class);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(answer, 0);
        // The position is rewound to 0 after writing, so the read starts at the written object.
        parcel.setDataPosition(0);
        UserInfoDataBean copy = parcel.readParcelable(UserInfoDataBean.class.getClassLoader());
        assertEquals("7", copy.getUserInfo().getUserId());
        assertEquals("p1", copy.getPayConf().getList().get(0).getId());
        assertEquals("v1", copy.getVipConf().getList().get(0).getId());
    }
}
