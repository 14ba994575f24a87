package me.goldze.mvvmhabit.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.tencent.mmkv.MMKV;

import me.goldze.mvvmhabit.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Values written through MMKVUtils come back by type from a freshly opened store of the same name,
 * and named stores are kept apart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MMKVUtilsTest {

    @Test
    public void valuesRoundTripAndPersistPerStore() {
        MMKVUtils store = MMKVUtils.getInstance("user");
        store.encode("token", "abc");
        store.encode("agree", true);
        store.encode("count", 3);
        store.encodeParcelable("point", new Point(4, 5));
        MMKVUtils.getInstance().encode("lastTime", 1700000000000L);

        assertEquals("abc", store.decodeString("token"));
        assertTrue(store.decodeBoolean("agree", false));
        assertEquals(3L, store.decodeLong("count"));
        assertEquals(new Point(4, 5), store.decodeParcelable("point", Point.class));
        assertEquals(1700000000000L, MMKVUtils.getInstance().decodeLong("lastTime"));
        assertNull(MMKVUtils.getInstance().decodeString("token"));

        store.removeKey("token");
        assertNull(store.decodeString("token"));
        // A store opened again (as after a restart) reads what was written.
        assertEquals(3, MMKV.mmkvWithID("user").decodeInt("count", 0));
        assertFalse(MMKV.mmkvWithID("other").decodeBool("agree", false));
    }
}
