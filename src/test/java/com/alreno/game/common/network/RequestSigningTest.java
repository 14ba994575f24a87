/*
 * Sends requests through each signing interceptor on a real OkHttpClient. The client's last
 * interceptor records the signed request and answers with a canned 200 response, so no network is
 * used. Each expected signature is rebuilt with the local md5 helper from the request's values,
 * the time the interceptor added and the salt, then compared after lower-casing the header.
 */
package com.alreno.game.common.network;

import static org.junit.Assert.assertEquals;

import com.brimeto.base.utils.ConfigManager;
import com.brimeto.base.utils.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The signature the two header interceptors put on each request, computed here from the rules.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestSigningTest {
    private Request sent;

    private void send(Interceptor signer, Request request) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(signer)
                .addInterceptor(chain -> {
                    sent = chain.request();
                    return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create("{}", MediaType.get("application/json"))).build();
                })
                .build();
        // Closing the response releases its body.
        client.newCall(request).execute().close();
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // BigInteger with signum 1 reads the digest as unsigned, and %032x pads with leading
        // zeros, so the result is always 32 lower-case hex characters.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void publicHeaderSignsSortedValuesWithSecondsAndSalt() throws Exception {
        UserManager.INSTANCE.saveToken("tk1");
        send(new PublicHeaderInterceptor(), new Request.Builder()
                .url("https://server.example/User/info?b=2&a=1")
                .post(RequestBody.create("{\"c\":\"3\",\"list\":[1,2]}", MediaType.get("application/json")))
                .build());

        String ts = sent.header("ts");
        // ts is in whole seconds, allowed to be up to 5 away from now. The sign covers the query
        // and JSON-body values in key order: a=1, b=2, c="3", then list as raw JSON [1,2], then
        // ts, then the salt. That gives "123[1,2]" followed by ts and the salt.
        assertEquals(System.currentTimeMillis() / 1000, Long.parseLong(ts), 5);
        // keys a, b, c, list, ts
        assertEquals(md5("123[1,2]" + ts + "YOUR_SIGN_SALT"), sent.header("sign").toLowerCase());
        // The token header carries the token saved above, and channel carries the configured app
        // channel.
        assertEquals("tk1", sent.header("token"));
        assertEquals("android", sent.header("source"));
        assertEquals(ConfigManager.getDefault().getAppChannel(), sent.header("channel"));
    }

    @Test
    public void readerSignsKeyValuePairsAndAddsTheTimeParameter() throws Exception {
        send(new CQPublicHeaderInterceptor(), new Request.Builder()
                .url("https://server.example/reader/type-article?type=1&page=1")
                .build());

        String time = sent.url().queryParameter("_time");
        // This signer works in milliseconds: it puts one value into both the _time query parameter
        // and the ts header, and the check allows 5000 ms of drift.
        assertEquals(time, sent.header("ts"));
        assertEquals(System.currentTimeMillis(), Long.parseLong(time), 5000);
        // The text hashed is "key is value" pairs joined by " and " in key order. _time comes
        // before page and type because '_' sorts before lower-case letters, and "salt is" with the
        // salt forms the final pair.
        assertEquals(md5("_time is " + time + " and page is 1 and type is 1 and salt is YOUR_SIGN_SALT"),
                sent.header("Signature").toLowerCase());
    }
}
