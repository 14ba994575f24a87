/*
 * Checks that the business-error transformer clears the stored login token for response code 1209
 * and keeps it for other codes. pass wraps a code in a successful Retrofit response and pushes it
 * through the transformer. UserManager.INSTANCE is shared state, so each test saves its own token
 * first.
 */
package com.alreno.game.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.brimeto.base.utils.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.rxjava3.core.Observable;
import me.goldze.mvvmhabit.http.BaseResponse;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class HttpErrorProcessTest {

    private static void pass(int code) {
        BaseResponse<Object> body = new BaseResponse<>();
        body.setCode(code);
        Observable.just(Response.success(body))
                .compose(HttpErrorProcess.<Response<BaseResponse<Object>>>businessExceptionTransformer())
                .blockingFirst();
    }

    @Test
    public void code1209ClearsTheStoredToken() {
        UserManager.INSTANCE.saveToken("expired");
        pass(1209);
        // TextUtils.isEmpty treats both null and "" as a cleared token.
        assertTrue(TextUtils.isEmpty(UserManager.INSTANCE.getToken()));
    }

    @Test
    public void otherCodesKeepTheToken() {
        UserManager.INSTANCE.saveToken("valid");
        pass(0);
        // Neither 0 nor 500 touches the token, so of the codes tried, only 1209 clears it.
        pass(500);
        assertEquals("valid", UserManager.INSTANCE.getToken());
    }
}
