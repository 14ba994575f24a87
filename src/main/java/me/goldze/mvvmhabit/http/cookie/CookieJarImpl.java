/*
 * Adapter that plugs a PersistentCookieStore into OkHttp. OkHttp calls saveFromResponse after each
 * response and loadForRequest before each request, and both pass straight through to the store.
 */
package me.goldze.mvvmhabit.http.cookie;

import androidx.annotation.NonNull;

import java.util.List;

import me.goldze.mvvmhabit.http.cookie.store.PersistentCookieStore;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 把 OkHttp 的 Cookie 交给 PersistentCookieStore 保存与读取
 */
public class CookieJarImpl implements CookieJar {

    private final PersistentCookieStore cookieStore;

    public CookieJarImpl(PersistentCookieStore cookieStore) {
        // Rejected at construction, so a missing store fails here rather than on the first
        // request.
        if (cookieStore == null) {
            throw new IllegalArgumentException("cookieStore can not be null!");
        }
        this.cookieStore = cookieStore;
    }

    @Override
    public void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
        cookieStore.saveCookie(url, cookies);
    }

    @NonNull
    @Override
    public List<Cookie> loadForRequest(@NonNull HttpUrl url) {
        return cookieStore.loadCookie(url);
    }
}
