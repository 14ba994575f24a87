/*
 * Drives HttpSubscribeImpl with canned Retrofit responses and checks which callback runs and which
 * view status the view model ends on. Each subscription wraps an anonymous subclass bound to the
 * test's view model and appends one string per callback to calls. The sources are Observable.just
 * or Observable.error with no scheduler, so every callback has finished before subscribe returns
 * and the assertions can run right after it. The status is read back from the view model's
 * view-status event.
 */
package me.goldze.mvvmhabit.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Response;

/**
 * A response is routed to success, business failure or failure, and the view model's page status
 * follows: content, no data or no network.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HttpSubscribeImplTest {

    private BaseViewModel viewModel;
    /**
     * JUnit builds a new test instance for each test method, so this list starts empty in every
     * test and collects entries across all subscriptions within one test.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // A fresh view model per test keeps its status event unset (null) until a subscription
        // posts one, which the business-failure test relies on.
        viewModel = new BaseViewModel(BaseApplication.getInstance());
    }

    /**
     * The tests use code 0 for a successful body and 1209 for a business failure.
     */
    private static BaseResponse<List<String>> body(int code, List<String> result) {
        BaseResponse<List<String>> response = new BaseResponse<>();
        response.setCode(code);
        response.setResult(result);
        return response;
    }

    private void subscribe(Observable<Response<BaseResponse<List<String>>>> source) {
        source.subscribe(new HttpSubscribeImpl<BaseResponse<List<String>>>(viewModel, true) {
            @Override
            public void onBusinessSuccess(BaseResponse<List<String>> t) {
                calls.add("success:" + t.getResult());
            }

            @Override
            public void onBusinessFail(BaseResponse<List<String>> t) {
                calls.add("fail:" + t.getCode());
            }

            @Override
            public void onFailed(ResponseThrowable throwable) {
                // Calling super first keeps the base class's failure handling; the no-network
                // status asserted in the last test comes from it.
                super.onFailed(throwable);
                calls.add("failed:" + throwable.code);
            }
        });
    }

    /**
     * This returns null while nothing has posted a status.
     */
    private Integer status() {
        return viewModel.getUC().getViewStatusEvent().getValue();
    }

    @Test
    public void okBodyIsSuccessAndShowsContentOrNoData() {
        subscribe(Observable.just(Response.success(body(0, Collections.singletonList("a")))));
        assertEquals(Collections.singletonList("success:[a]"), calls);
        assertEquals(Integer.valueOf(BaseViewModel.STATUS_CONTENT), status());

        // The second subscription reuses the same view model, so its empty result replaces the
        // content status with no data. calls now holds two entries, but only the status is
        // checked.
        subscribe(Observable.just(Response.success(body(0, Collections.emptyList()))));
        assertEquals(Integer.valueOf(BaseViewModel.STATUS_NO_DATA), status());
    }

    @Test
    public void businessCodeGoesToBusinessFail() {
        // A business failure reaches onBusinessFail with its code and leaves the status untouched,
        // hence null.
        subscribe(Observable.just(Response.success(body(1209, null))));
        assertEquals(Collections.singletonList("fail:1209"), calls);
        assertNull(status());
    }

    @Test
    public void httpErrorAndIoErrorGoToFailedWithNoNetworkStatus() {
        // The HTTP 500 error is reported with its status code, and the IOException is reported
        // with NETWORK_ERROR. Both end with the no-network status.
        subscribe(Observable.just(Response.error(500, ResponseBody.create("oops", MediaType.get("text/plain")))));
        subscribe(Observable.error(new IOException("offline")));
        assertEquals(List.of("failed:500", "failed:" + ResponseThrowable.NETWORK_ERROR), calls);
        assertEquals(Integer.valueOf(BaseViewModel.STATUS_NO_NETWORK), status());
    }
}
