/*
 * Helpers the theater tests share: polling loops that drain the Robolectric main looper until a
 * supplier yields a value or a time limit passes, a user-info fetch through the app's model, and
 * direct reads and writes on the local server's store. await is the core loop, and awaitTrue and
 * user build on it. idleFor drains for a fixed time whatever happens, for waits where nothing can
 * be observed.
 */
package com.alreno.playground.theater;

import android.os.Looper;

import com.alreno.playground.theater.bean.UserInfoBean;
import com.alreno.playground.theater.model.TheaterModel;
import com.alreno.playground.theater.network.TheaterUserManager;
import com.google.gson.JsonObject;

import org.robolectric.Shadows;

import java.lang.reflect.Method;
import java.util.function.Supplier;

import stubs.server.LocalServer;
import stubs.server.Store;

/** Waiting for network results and finding the test user's rows on the local server. */
final class TheaterTesting {
    private TheaterTesting() {
    }

    /**
     * Returns the first non-null value, or null after about 20 s. The main looper is idled before
     * each re-check so that callbacks posted there can run and fill in whatever the supplier
     * reads.
     */
    static <T> T await(Supplier<T> found) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        T value = found.get();
        while (value == null && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            value = found.get();
        }
        return value;
    }

    /**
     * Drains the main looper in 50 ms steps for the given time; a millis of zero or less returns
     * at once without idling.
     */
    static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    static boolean awaitTrue(Supplier<Boolean> test) throws InterruptedException {
        // Maps false to null so await keeps polling; a test still false at the deadline yields
        // false.
        return await(() -> test.get() ? Boolean.TRUE : null) != null;
    }

    /** The user as the app fetched it (User/get_info). */
    static UserInfoBean user() throws InterruptedException {
        // Starts the User/get_info request, then polls the manager until it holds a user or the
        // wait times out.
        TheaterModel.Companion.getUserInfo();
        return await(TheaterUserManager.INSTANCE::getUserInfo);
    }

    /** The payment provider's notice for an order (TheaterApi.markPaid, package-private in stubs.server). */
    static void markPaid(LocalServer server, String orderId) throws ReflectiveOperationException {
        // Reflection reaches the method across the package boundary; a false return is taken to
        // mean the store has no such order and becomes a test failure.
        Method markPaid = Class.forName("stubs.server.TheaterApi").getDeclaredMethod("markPaid", Store.class, String.class);
        markPaid.setAccessible(true);
        if (!(Boolean) markPaid.invoke(null, server.store(), orderId)) {
            throw new AssertionError("no order " + orderId);
        }
    }

    static JsonObject account(LocalServer server, String uid) {
        // Takes the first account row whose uid matches. get() throws NoSuchElementException when
        // none does, and a row without a uid throws before that.
        return server.store().table("theater/accounts").stream()
                .filter(a -> a.get("uid").getAsString().equals(uid)).findFirst().get();
    }
}
