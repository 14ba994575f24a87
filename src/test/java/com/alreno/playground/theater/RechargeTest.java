/*
 * Follows one coin purchase from the 我的 tab through the server's theater/accounts and
 * theater/orders tables. RechargeVM is built on the MineVM taken from the tab's fragment. Its
 * callback records the order id and how the payment ended, into atomic references that the test
 * polls. getOrderRet is called twice on MineVM, once before the order is marked paid and once
 * after. Between the two calls the test compares the coin text on screen with the server balance.
 * Finally the charge record page is opened to see the credited amount.
 */
package com.alreno.playground.theater;

import static com.alreno.playground.theater.TheaterTesting.account;
import static com.alreno.playground.theater.TheaterTesting.await;
import static com.alreno.playground.theater.TheaterTesting.awaitTrue;
import static com.alreno.playground.theater.TheaterTesting.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alreno.playground.theater.ui.ChargeRecordActivity;
import com.alreno.playground.theater.ui.MineFragment;
import com.alreno.playground.theater.ui.TheaterMainActivity;
import com.alreno.playground.theater.viewmodel.ChargeRecordVM;
import com.alreno.playground.theater.viewmodel.MineVM;
import com.alreno.playground.theater.viewmodel.RechargeVM;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import stubs.server.LocalServer;

/**
 * Buying coins from the 我的 tab: RechargeVM asks WechatPay/getPrePayId for an order and hands it to
 * WeChat pay, which (no WeChat here) ends without paying, so WechatPay/getOrderRet finds no coins;
 * once the provider marks the order paid the plan's coins are credited, getOrderRet brings them to
 * the page and the charge record (WechatPay/getPayHistory) lists the payment.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Test
    public void coinsArriveOnlyAfterTheOrderIsPaid() throws Exception {
        LocalServer server = LocalServer.shared();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TheaterMainActivity.class).putExtra("tabIndex", "3");
        TheaterMainActivity main = Robolectric.buildActivity(TheaterMainActivity.class, intent).setup().get();
        String uid = user().getUserId();
        // Tab 3 is 我的; its fragment exists once setup returns, so no wait is needed before taking
        // its view model.
        MineVM mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).map(f -> ((MineFragment) f).viewModel).findFirst().get();
        // The starting balance is read from the server, so the later checks are relative to it and
        // do not depend on earlier tests.
        int before = account(server, uid).get("gold").getAsInt();

        // The callbacks can run off the test thread, so results are kept in atomic references that
        // await polls.
        AtomicReference<String> orderId = new AtomicReference<>();
        AtomicReference<String> ended = new AtomicReference<>();
        new RechargeVM(mine).recharge("p1", "6", "mine", false, new RechargeVM.PayCallback() {
            @Override public void prePayResult(String id) { orderId.set(id); }
            @Override public void onSuccess() { ended.set("paid"); }
            @Override public void onFailure(String msg) { ended.set("failed"); }
            @Override public void onCancel() { ended.set("cancelled"); }
        });
        assertNotNull(await(orderId::get));
        assertNotNull(await(ended::get));
        // Any ending except paid is accepted, since with no WeChat present the pay step fails or
        // is cancelled.
        assertFalse("paid".equals(ended.get()));
        JsonObject order = server.store().table("theater/orders").stream()
                .filter(o -> orderId.get().equals(o.get("order_id").getAsString())).findFirst().get();
        // The order row exists with paid false, so the server has not credited coins yet.
        assertFalse(order.get("paid").getAsBoolean());

        mine.getOrderRet(orderId.get());
        TextView coin = main.findViewById(R.id.tv_coin);
        // idleFor gives the first getOrderRet reply time to arrive, so the unchanged text is
        // checked after that reply rather than before it.
        TheaterTesting.idleFor(1000);
        assertEquals(before + "k币", coin.getText().toString());
        assertEquals(before, account(server, uid).get("gold").getAsInt());

        // markPaid credits the plan at once: the server balance rises by 600 before the app asks
        // again.
        TheaterTesting.markPaid(server, orderId.get());
        assertEquals(before + 600, account(server, uid).get("gold").getAsInt());
        mine.getOrderRet(orderId.get());

        // The coin text updates only after the second getOrderRet answer, so it is awaited.
        assertTrue(awaitTrue(() -> (before + 600 + "k币").equals(coin.getText().toString())));

        ChargeRecordVM records = Robolectric.buildActivity(ChargeRecordActivity.class).setup().get().viewModel;
        assertTrue(awaitTrue(() -> !records.getObItems().isEmpty()));
        // The newest record shows the 600 credited by the paid order.
        assertEquals("600", records.getObItems().get(0).getItemData().getIncrGold());
    }
}
