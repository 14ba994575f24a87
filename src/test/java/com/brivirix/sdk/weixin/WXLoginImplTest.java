/*
 * Tests WXLoginImpl against the shared local server's OAuth endpoints. The WeChat API is replaced
 * by a dynamic proxy that answers true to every boolean method and null otherwise. A sign-in
 * starts with getAccessToken and is completed by handing onResp a SendAuth response, as the WeChat
 * app would. Results come back through SDKCallBack2 callbacks that write into AtomicReferences,
 * which are polled while the main looper is drained. One test swaps in a TestScheduler so the
 * login timeout can be stepped by hand.
 */
package com.brivirix.sdk.weixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;

import com.brivirix.sdk.SDKCallBack2;
import com.brivirix.sdk.weixin.login.WXAccessToken;
import com.brivirix.sdk.weixin.login.WXUserInfo;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import stubs.server.LocalServer;

/**
 * WeChat sign-in: the auth code WeChat hands back is exchanged for a token at the OAuth API (the
 * local server's stand-in, codes from its data), which then checks, refreshes and gives the user's info.
 */
@RunWith(RobolectricTestRunner.class)
public class WXLoginImplTest {
    private LocalServer server;
    private WXLoginImpl login;

    @Before
    public void setUp() {
        server = LocalServer.shared();
        // The proxy lets the login see WeChat as present and every request as sent, with no device
        // app involved.
        IWXAPI api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.TRUE : null);
        login = new WXLoginImpl(api, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
    }

    /**
     * Polls for up to 10 s in 20 ms steps, idling the main looper in between so callbacks posted
     * there can fire; it returns null on timeout.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (ref.get() == null && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return ref.get();
    }

    /**
     * Funnels all three outcomes into one reference: success stores the value, failure stores a
     * string with a failure: prefix, and cancel stores the word cancel. A test can then tell them
     * apart with one equals or cast.
     */
    private static <T> SDKCallBack2<T> into(AtomicReference<Object> ref) {
        return new SDKCallBack2<T>() {
            @Override
            public void onSuccess(T t) {
                ref.set(t);
            }

            @Override
            public void onFailure(String error) {
                ref.set("failure:" + error);
            }

            @Override
            public void onCancel() {
                ref.set("cancel");
            }
        };
    }

    /**
     * Registers the request first, then delivers the code as an OK answer, and waits for whichever
     * callback fires.
     */
    private Object signIn(String code) throws InterruptedException {
        AtomicReference<Object> token = new AtomicReference<>();
        login.getAccessToken(into(token));
        answer(code, BaseResp.ErrCode.ERR_OK);
        return await(token);
    }

    private void answer(String code, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = errCode;
        resp.state = "ScopeUserInfo";
        Bundle extras = new Bundle();
        // The response is also written into a Bundle, and onResp receives both the object and the
        // bundle.
        resp.toBundle(extras);
        login.onResp(resp, extras);
    }

    @Test
    public void codeGivesATokenThatChecksRefreshesAndNamesTheUser() throws Exception {
        // The first seeded grant supplies a valid code, its openid and its nickname, so the
        // expected values come from the server's data rather than from literals.
        JsonObject grant = server.store().table("wx_auth_codes").get(0);
        String openId = grant.get("openid").getAsString();

        WXAccessToken token = (WXAccessToken) signIn(grant.get("code").getAsString());
        assertEquals(openId, token.getOpenId());

        AtomicReference<Object> valid = new AtomicReference<>();
        login.checkAccessToken(token.getAccessToken(), openId, into(valid));
        assertEquals(Boolean.TRUE, await(valid));

        AtomicReference<Object> user = new AtomicReference<>();
        login.getWXUserInfo(token.getAccessToken(), openId, into(user));
        assertEquals(grant.get("nickname").getAsString(), ((WXUserInfo) await(user)).getNickname());

        AtomicReference<Object> refreshed = new AtomicReference<>();
        login.refreshAccessToken(token.getRefreshToken(), into(refreshed));
        // A refresh must yield an access token different from the original one.
        assertNotEquals(token.getAccessToken(), ((WXAccessToken) await(refreshed)).getAccessToken());

        AtomicReference<Object> never = new AtomicReference<>();
        // A token the server never issued is reported as FALSE through onSuccess, not through
        // onFailure.
        login.checkAccessToken("never-given", openId, into(never));
        assertEquals(Boolean.FALSE, await(never));
    }

    @Test
    public void anAnsweredSignInsTimeoutLeavesTheNextSignInAlone() {
        // Rx computation work is redirected to a virtual clock, so timeouts fire only on
        // advanceTimeBy. The reset in finally restores the default schedulers for other tests even
        // if an assert fails.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            AtomicReference<Object> first = new AtomicReference<>();
            login.getAccessToken(into(first));
            // The cancel arrives synchronously, so first is already set without any idling.
            answer(null, BaseResp.ErrCode.ERR_USER_CANCEL);
            assertEquals("cancel", first.get());

            // This moves past the first sign-in's 5 s window; a leftover timer from it must not
            // fire into the second callback during the next 5 s, so second stays null.
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
            AtomicReference<Object> second = new AtomicReference<>();
            login.getAccessToken(into(second));
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertNull(second.get());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void unknownCodeIsRefused() throws Exception {
        Object result = signIn("no-such-code");
        // The result text doubles as the assertion message, so a mismatch shows what actually came
        // back.
        assertTrue(String.valueOf(result), String.valueOf(result).startsWith("failure:invalid code"));
    }
}
