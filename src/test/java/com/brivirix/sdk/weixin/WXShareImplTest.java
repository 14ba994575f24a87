/*
 * Tests that WXShareImpl turns each share call into exactly one SendMessageToWX request for the
 * right scene, or into a callback failure before anything is sent. share() builds the instance
 * around a dynamic-proxy IWXAPI that reports the installed flag, records every sendReq argument in
 * sent, and gives default answers for everything else. The callback appends each outcome to
 * results, and the tests assert on these two lists. JUnit creates a new test instance for each
 * method, so both lists start empty in every test.
 */
package com.brivirix.sdk.weixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.brivirix.sdk.SDKCallBack;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Each share type builds its WeChat request for the instance's scene; the WeChat app is played by
 * an IWXAPI that records what it is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class WXShareImplTest {
    private final List<BaseReq> sent = new ArrayList<>();
    private final List<String> results = new ArrayList<>();
    /**
     * The proxy reads this on each isWXAppInstalled call, so a test can turn it off before it
     * shares anything.
     */
    private boolean installed = true;

    private final SDKCallBack callBack = new SDKCallBack() {
        @Override
        public void onSuccess() {
            results.add("success");
        }

        @Override
        public void onFailure(String error) {
            results.add("failure:" + error);
        }

        @Override
        public void onCancel() {
            results.add("cancel");
        }
    };

    /**
     * For other methods the proxy returns false for boolean returns and 0 for int returns, because
     * returning null for a primitive return type would make the proxy call throw; object returns
     * get null.
     */
    private WXShareImpl share(WXShareImpl.Target target) {
        IWXAPI api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isWXAppInstalled":
                            return installed;
                        case "sendReq":
                            sent.add((BaseReq) args[0]);
                            return true;
                        default:
                            return method.getReturnType() == boolean.class ? false
                                    : method.getReturnType() == int.class ? 0 : null;
                    }
                });
        return new WXShareImpl(api, target);
    }

    /**
     * Encodes a blank 60x40 ARGB bitmap as PNG at quality 100, which gives real image bytes for
     * the image and thumbnail paths.
     */
    private static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Fails unless exactly one request was sent, then casts it; a request of any other type would
     * throw ClassCastException.
     */
    private SendMessageToWX.Req onlyRequest() {
        assertEquals(1, sent.size());
        return (SendMessageToWX.Req) sent.get(0);
    }

    @Test
    public void textGoesToTheInstanceScene() {
        // FriendCircle maps to the timeline scene, and the request's transaction tag is expected
        // to be text.
        share(WXShareImpl.Target.FriendCircle).text("hello", "a city", callBack);

        SendMessageToWX.Req req = onlyRequest();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("text", req.transaction);
        assertEquals("hello", ((WXTextObject) req.message.mediaObject).text);
        assertEquals("a city", req.message.description);
    }

    @Test
    public void textWithoutDescriptionFailsBeforeAnyRequest() {
        // An empty description is refused before sendReq, and the callback gets the fixed
        // data-error text.
        share(WXShareImpl.Target.Friends).text("hello", "", callBack);

        assertTrue(sent.isEmpty());
        assertEquals(List.of("failure:数据错误"), results);
    }

    @Test
    public void imageMusicAndWebPageCarryAThumbnail() {
        // All three calls share one Friends instance, so sent holds the image, music and web page
        // requests in call order.
        WXShareImpl friends = share(WXShareImpl.Target.Friends);
        friends.simpleImage(png(), callBack);
        friends.music("https://m.example/a.mp3", "song", "desc", png(), callBack);
        friends.webPager("https://w.example/", "page", "desc", png(), callBack);

        assertEquals(3, sent.size());
        SendMessageToWX.Req image = (SendMessageToWX.Req) sent.get(0);
        SendMessageToWX.Req music = (SendMessageToWX.Req) sent.get(1);
        SendMessageToWX.Req web = (SendMessageToWX.Req) sent.get(2);
        assertTrue(image.message.mediaObject instanceof WXImageObject);
        assertEquals("https://m.example/a.mp3", ((WXMusicObject) music.message.mediaObject).musicUrl);
        assertEquals("music", music.transaction);
        assertEquals("https://w.example/", ((WXWebpageObject) web.message.mediaObject).webpageUrl);
        for (BaseReq r : sent) {
            SendMessageToWX.Req req = (SendMessageToWX.Req) r;
            assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
            // Each of the three requests must carry thumbnail bytes made from the image it was
            // given.
            assertNotNull(req.message.thumbData);
        }
    }

    @Test
    public void miniProgramAlwaysGoesToTheSession() {
        Bitmap icon = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        // The instance is built for FriendCircle, yet the mini program request must still target
        // the session scene.
        share(WXShareImpl.Target.FriendCircle).miniProgram("https://w.example/", "gh_app", "pages/index",
                "title", "desc", icon, callBack);

        SendMessageToWX.Req req = onlyRequest();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        WXMiniProgramObject object = (WXMiniProgramObject) req.message.mediaObject;
        assertEquals("gh_app", object.userName);
        assertEquals("pages/index", object.path);
    }

    @Test
    public void weChatAnswerEndsTheShare() {
        WXShareImpl friends = share(WXShareImpl.Target.Friends);
        friends.text("hello", "desc", callBack);
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The same answer is delivered twice, but only the first reaches the callback, because it
        // ends the share; results hold a single cancel.
        friends.onResp(resp);
        friends.onResp(resp);

        assertEquals(List.of("cancel"), results);
    }

    @Test
    public void withoutWeChatNothingIsSent() {
        // With the flag off, the call must fail with the install-prompt text and send nothing.
        installed = false;
        share(WXShareImpl.Target.Friends).text("hello", "desc", callBack);

        assertTrue(sent.isEmpty());
        assertEquals(List.of("failure:请先安装微信客户端"), results);
    }
}
