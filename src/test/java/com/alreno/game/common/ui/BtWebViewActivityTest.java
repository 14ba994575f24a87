/*
 * Opens BtWebViewActivity with a url extra and checks that the WebView loaded it. It then calls
 * methods of the JavaScript object registered under BTGame by reflection, as page script would.
 * The theater service is initialised against the local server first, because getToken is polled
 * until it returns the service's theater token. The last call checks that the bridge starts the
 * theater main screen.
 */
package com.alreno.game.common.ui;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.alreno.game.common.theater.ITheaterService;
import com.brimeto.base.utils.ConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import stubs.server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The bridged page: loads its url and answers the page's BTGame calls through the theater service. */
@RunWith(RobolectricTestRunner.class)
public class BtWebViewActivityTest {

    @Test
    public void pageLoadsAndBridgeAnswersChannelTokenAndOpensVipTheater() throws Exception {
        LocalServer.shared();
        ITheaterService.Companion.getInstance().requestTheaterInit();
        BtWebViewActivity page = Robolectric.buildActivity(BtWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BtWebViewActivity.class)
                        .putExtra("url", "http://novel.example/")).setup().get();
        WebView web = page.findViewById(com.alreno.game.common.R.id.webView);
        assertEquals("http://novel.example/", shadowOf(web).getLastLoadedUrl());

        Object bridge = shadowOf(web).getJavascriptInterface("BTGame");
        assertEquals(ConfigManager.getDefault().getAppChannel(), call(bridge, "getChannel"));
        String token = null;
        // Polls for up to 200 rounds, each idling the main looper and sleeping 20 ms (about 4
        // seconds in all), until the token is non-empty. An empty token counts as missing.
        for (int i = 0; i < 200 && (token == null || token.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            token = (String) call(bridge, "getToken");
        }
        assertEquals(ITheaterService.Companion.getInstance().getTheaterToken(), token);
        assertEquals(false, token.isEmpty());

        call(bridge, "catMoreVipTheater");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.alreno.playground.theater.ui.TheaterMainActivity", next.getComponent().getClassName());
    }

    /**
     * The bridge's class is not known at compile time, so a public no-argument method is looked up
     * by name and invoked.
     */
    private static Object call(Object bridge, String name) throws Exception {
        Method method = bridge.getClass().getMethod(name);
        return method.invoke(bridge);
    }
}
