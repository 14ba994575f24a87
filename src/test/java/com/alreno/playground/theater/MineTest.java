/*
 * Each test starts on TheaterMainActivity opened at tab index 3 and takes the MineFragment's view
 * model. It fires one of the model's commands, then builds the activity the command started from
 * that same intent. Server state lives in the local server's tables: tests edit the account, add
 * gold log rows, read unpaid VIP orders and mark one paid. They then wait through TheaterTesting
 * helpers until the app's view models or user info reflect the change. The help and about tests
 * build their pages directly and find views by their shown text.
 */
package com.alreno.playground.theater;

import static com.alreno.playground.theater.TheaterTesting.account;
import static com.alreno.playground.theater.TheaterTesting.await;
import static com.alreno.playground.theater.TheaterTesting.awaitTrue;
import static com.alreno.playground.theater.TheaterTesting.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alreno.game.common.ui.BtWebViewActivity;

import com.alreno.playground.theater.bean.SignInDataBean;
import com.alreno.playground.theater.model.TheaterModel;
import com.alreno.playground.theater.network.TheaterUserManager;
import com.alreno.playground.theater.ui.AboutUsActivity;
import com.alreno.playground.theater.ui.ChargeRecordActivity;
import com.alreno.playground.theater.ui.CostRecordActivity;
import com.alreno.playground.theater.ui.MineFragment;
import com.alreno.playground.theater.ui.MyVipActivity;
import com.alreno.playground.theater.ui.SignInDetailActivity;
import com.alreno.playground.theater.ui.TheaterMainActivity;
import com.alreno.playground.theater.ui.VipCenterActivity;
import com.alreno.playground.theater.viewmodel.CostRecordVM;
import com.alreno.playground.theater.viewmodel.MineVM;
import com.alreno.playground.theater.viewmodel.MyVipVM;
import com.alreno.playground.theater.viewmodel.SignInDetailVM;
import com.alreno.playground.theater.viewmodel.VipCenterVM;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import stubs.server.LocalServer;

/**
 * The 我的 tab and the pages its menu opens: charge/cost records (WechatPay/getGoldHistory), the VIP
 * center and my-VIP page (plans from vipConf, VIP dramas, a plan's order via WechatPay/getPrePayId,
 * a membership once the provider marks it paid) and the daily sign-in (WechatPay/userSign, doubled by WechatPay/userVideoGold).
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * The shared local server, whose store tables the tests read and edit.
     */
    private LocalServer server;
    /**
     * The logged-in user's id, used to pick this user's rows out of the shared tables.
     */
    private String uid;
    private TheaterMainActivity main;
    /**
     * View model of the MineFragment hosted by main; the tests fire its commands in place of taps.
     */
    private MineVM mine;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.shared();
        // Tab index "3" is passed as a string. The stream below expects a MineFragment among the
        // fragments after setup and throws NoSuchElementException otherwise.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TheaterMainActivity.class).putExtra("tabIndex", "3");
        main = Robolectric.buildActivity(TheaterMainActivity.class, intent).setup().get();
        uid = user().getUserId();
        mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).map(f -> ((MineFragment) f).viewModel).findFirst().get();
    }

    private Intent started(Class<?> expected) {
        // Idles the main looper first, so a start the command posted has happened. The intent is
        // then consumed, so each call sees the next start.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private List<JsonObject> vipOrders() {
        List<JsonObject> orders = server.store().table("theater/orders");
        // Holds the table list's lock while streaming, so a writer locking the same list cannot
        // change it mid-iteration. Only this user's unpaid rows with a months field are kept, and
        // the tests treat these as VIP plan orders.
        synchronized (orders) {
            return orders.stream().filter(o -> uid.equals(o.get("uid").getAsString()) && o.has("months")
                    && !o.get("paid").getAsBoolean()).collect(Collectors.toList());
        }
    }

    @Test
    public void theMenuOpensTheRecordPagesAndTheCostRecordListsSpending() throws Exception {
        mine.getChargeRecordCommand().execute();
        ChargeRecordActivity charges = Robolectric.buildActivity(ChargeRecordActivity.class,
                started(ChargeRecordActivity.class)).setup().get();
        // the status view (empty list, loading) fills the page below the title bar and leaves its back button free
        View status = charges.findViewById(com.brimeto.base.R.id.view_status_container);
        View title = charges.findViewById(com.brimeto.base.R.id.ctb_title);
        // Polls until layout has run: the title bar has height, the status view starts at or below
        // the title bar's bottom, and the status view reaches the bottom of its parent.
        assertTrue(awaitTrue(() -> title.getBottom() > 0 && status.getTop() >= title.getBottom()
                && status.getBottom() == ((View) status.getParent()).getHeight()));
        // A spending row for this user goes straight into the server's gold_log table before the
        // cost page loads, and the page's first item must then carry its 30 coins and video name.
        JsonObject spent = new JsonObject();
        spent.addProperty("uid", uid);
        spent.addProperty("decr", "30");
        spent.addProperty("source", "购买剧集");
        spent.addProperty("videoName", "闪婚总裁");
        spent.addProperty("dramaNum", "5");
        spent.addProperty("time", "2026-01-01 10:00:00");
        server.store().table("theater/gold_log").add(spent);

        mine.getCostRecordCommand().execute();
        CostRecordVM costs = Robolectric.buildActivity(CostRecordActivity.class, started(CostRecordActivity.class))
                .setup().get().viewModel;
        assertTrue(awaitTrue(() -> !costs.getObItems().isEmpty()));
        assertEquals("30", costs.getObItems().get(0).getItemData().getDecr());
        assertEquals("闪婚总裁", costs.getObItems().get(0).getItemData().getVideoName());
    }

    @Test
    public void theVipPagesOfferThePlansAndOrderTheChosenOne() throws Exception {
        // vipEnd 0 leaves the account without a membership, so the ordering below starts from a
        // non-member.
        account(server, uid).addProperty("vipEnd", 0L);
        mine.getOnVipCommand().execute();
        VipCenterVM center = Robolectric.buildActivity(VipCenterActivity.class, started(VipCenterActivity.class))
                .setup().get().viewModel;
        // The three plans are expected with v1 selected first.
        assertEquals(3, center.getObVipPayItems().size());
        assertEquals("v1", center.getCurrentSelected().get().getId());
        // videos.json: 2001 and 2002 are the VIP category "2"
        assertTrue(awaitTrue(() -> center.getObVipTheaterItems().size() == 2));

        // Orders are counted before and after: each recharge command adds exactly one unpaid
        // order, first from the center and then from the my-VIP page. The count therefore goes to
        // before+1, then before+2.
        int before = vipOrders().size();
        center.getOnRechargeVipCommand().execute();
        assertTrue(awaitTrue(() -> vipOrders().size() == before + 1));

        MyVipVM myVip = Robolectric.buildActivity(MyVipActivity.class).setup().get().viewModel;
        assertEquals(3, myVip.getObVipPayItems().size());
        myVip.getOnRechargeVipCommand().execute();
        assertTrue(awaitTrue(() -> vipOrders().size() == before + 2));
        // WeChat pay ends unpaid here, so the membership does not start
        assertEquals(0L, account(server, uid).get("vipEnd").getAsLong());

        // Marks the order at index before in the filtered list paid, then reloads user info. A
        // vipStatus of 1 shows the membership started.
        TheaterTesting.markPaid(server, vipOrders().get(before).get("order_id").getAsString());
        TheaterModel.Companion.getUserInfo();
        assertTrue(awaitTrue(() -> TheaterUserManager.INSTANCE.getUserInfo().getVipStatus() == 1));
    }

    @Test
    public void vipHelpShowsItsPageFromTheAppsAssets() throws Exception {
        VipCenterActivity center = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        ArrayList<View> help = new ArrayList<>();
        // The help entry is found by its shown text, and the first view carrying that text is
        // tapped.
        center.getWindow().getDecorView().findViewsWithText(help, "会员帮助", View.FIND_VIEWS_WITH_TEXT);
        help.get(0).performClick();
        BtWebViewActivity page = Robolectric.buildActivity(BtWebViewActivity.class, started(BtWebViewActivity.class)).setup().get();
        String url = Shadows.shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        try (InputStream in = page.getAssets().open(url.replace("file:///android_asset/", ""))) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>会员帮助</title>"));
        }
    }

    @Test
    public void aboutShowsTheWechatIdThatItsLongPressCopies() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        ArrayList<View> wechat = new ArrayList<>();
        about.getWindow().getDecorView().findViewsWithText(wechat, "微信：", View.FIND_VIEWS_WITH_TEXT);
        // Long-pressing the label copies the id. The label's text must equal the same prefix
        // followed by the copied text.
        wechat.get(0).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(((TextView) wechat.get(0)).getText().toString(), "微信：" + clipboard.getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void signingInCreditsTheDaysCoinsAndTheRewardVideoDoublesThem() throws Exception {
        // Removing signDate leaves no sign-in on record for today, so opening the page signs in.
        account(server, uid).remove("signDate");
        int before = account(server, uid).get("gold").getAsInt();
        mine.getOnSignInCommand().execute();
        SignInDetailActivity page = Robolectric.buildActivity(SignInDetailActivity.class, started(SignInDetailActivity.class))
                .setup().get();
        SignInDetailVM signIn = page.viewModel;
        // await polls the live data until the day's sign-in result is posted.
        SignInDataBean day = await(() -> signIn.getLvDailySignIn().getValue());
        assertNotNull(day);
        JsonObject account = account(server, uid);
        // The stored date must be today's, formatted yyyy-MM-dd in the default time zone. Status
        // "1" and gold grown by nowGold confirm the credit; for example, 100 coins before and a
        // nowGold of 10 leave 110.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), account.get("signDate").getAsString());
        assertEquals("1", day.getStatus());
        assertEquals(before + day.getNowGold(), account.get("gold").getAsInt());
        assertEquals("您已累计签到" + day.getSignCnt() + "天", ((TextView) page.findViewById(R.id.tv_nick_name)).getText().toString());

        // the success dialog's button plays the reward video, which doubles the coins
        page.getWindow().getDecorView().findViewById(R.id.stv_reward).performClick();
        // Once the doubling result arrives, the coins must have grown by nowGold a second time;
        // with the example above, 120.
        assertNotNull(await(() -> signIn.getLvDoubleGold().getValue()));
        assertEquals(before + 2 * day.getNowGold(), account(server, uid).get("gold").getAsInt());
    }
}
