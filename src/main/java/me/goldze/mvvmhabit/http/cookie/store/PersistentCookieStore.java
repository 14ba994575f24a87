/*
 * Keeps cookies in a private SharedPreferences file, with one string set per host holding each
 * cookie in its Set-Cookie text form. saveCookie merges incoming cookies into the host's stored
 * list and rewrites the whole set. loadCookie filters the stored cookies by expiry and URL match,
 * and both methods parse through read. The two public methods are synchronized on the store, so
 * one read-merge-write cannot interleave with another.
 */
package me.goldze.mvvmhabit.http.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 按域名把 Cookie 存进 SharedPreferences，进程重启后仍然有效
 */
public class PersistentCookieStore {

    private static final String PREFS_NAME = "habit_cookie_prefs";

    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A cookie replaces the stored one with the same name, domain and path; an expired one only
     * removes it.
     */
    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> stored = read(url.host());
        for (Cookie cookie : cookies) {
            // Walks backwards so that removing an element does not skip the one after it.
            for (int i = stored.size() - 1; i >= 0; i--) {
                Cookie old = stored.get(i);
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain()) && old.path().equals(cookie.path())) {
                    stored.remove(i);
                }
            }
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                stored.add(cookie);
            }
        }
        Set<String> values = new HashSet<>();
        for (Cookie cookie : stored) {
            values.add(cookie.toString());
        }
        // apply writes to disk asynchronously, but the in-memory prefs already hold the new set,
        // so an immediate loadCookie sees it.
        prefs.edit().putStringSet(url.host(), values).apply();
    }

    /**
     * Unexpired cookies stored for the url's host that match the url.
     */
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : read(url.host())) {
            if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    private List<Cookie> read(String host) {
        List<Cookie> cookies = new ArrayList<>();
        // Cookie.parse needs a URL, and one built from the stored host is enough to resolve each
        // cookie's domain and path.
        HttpUrl url = new HttpUrl.Builder().scheme("https").host(host).build();
        for (String value : prefs.getStringSet(host, new HashSet<>())) {
            Cookie cookie = Cookie.parse(url, value);
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }
}
