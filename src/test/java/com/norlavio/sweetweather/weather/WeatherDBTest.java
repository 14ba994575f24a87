/*
 * Uses the saved-city DAO directly, without any screen, to check ordering, the ten-row listing
 * limit, replacement on insert and partial updates. It then rebuilds the database file by hand at
 * version 1 to check the upgrade, and finally checks the notice-city setting.
 */
package com.norlavio.sweetweather.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norlavio.sweetweather.weather.db.LocalCityDao;
import com.norlavio.sweetweather.weather.db.LocalCityEntity;
import com.norlavio.sweetweather.weather.db.LocalCityPositionRequest;
import com.norlavio.sweetweather.weather.db.WeatherDB;
import com.norlavio.sweetweather.weather.utils.WeatherLocalDataHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/**
 * W8: the saved-city table (order by position, at most 10, replace on the same code, partial
 * position update), the 1 to 2 migration, and the notice-city setting.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherDBTest {
    private LocalCityDao dao;

    @Before
    public void setUp() {
        WeatherTestSupport.reset();
        dao = WeatherDB.instance().localCityDao();
    }

    @Test
    public void citiesComeInPositionOrderAndSortMovesOnlyPositions() {
        // Inserted as positions 1, 0, 2, the rows must come back from queryAll ordered by
        // position, not by insertion.
        dao.insert(WeatherTestSupport.city(310100, "上海", "121.47,31.23", 1));
        dao.insert(WeatherTestSupport.city(110100, "北京", "116.41,39.90", 0));
        dao.insert(WeatherTestSupport.city(440100, "广州", "113.26,23.13", 2));
        assertEquals(List.of("北京", "上海", "广州"), names(dao.queryAll()));

        // sort reports three rows changed and moves only positions: 广州's coordinate is unchanged
        // afterwards.
        assertEquals(3, dao.sort(new LocalCityPositionRequest(440100, 0), new LocalCityPositionRequest(110100, 1),
                new LocalCityPositionRequest(310100, 2)));
        assertEquals(List.of("广州", "北京", "上海"), names(dao.queryAll()));
        assertEquals("113.26,23.13", dao.queryOnce(440100).getCoordinate());

        // update writes the new max and keeps the stored position of 2.
        LocalCityEntity shanghai = dao.queryOnce(310100);
        shanghai.setMax(20);
        shanghai.setSkycon(9);
        dao.update(shanghai);
        assertEquals(20, dao.queryOnce(310100).getMax());
        assertEquals(2, dao.queryOnce(310100).getPosition());

        // Inserting the same adCode again replaces the row: the count stays 3 and max goes back to
        // the new entity's 0.
        dao.insert(WeatherTestSupport.city(310100, "上海", "121.47,31.23", 5));
        assertEquals(3, dao.count());
        assertEquals(0, dao.queryOnce(310100).getMax());
        // has returns a count, 0 or 1, instead of a boolean.
        dao.deleteByCode(110100);
        assertEquals(0, dao.has(110100));
        assertEquals(1, dao.has(440100));
    }

    @Test
    public void atMostTenCitiesAreListed() {
        // Twelve rows with positions 0 to 11 are stored, but queryAll must return only 10.
        for (int i = 0; i < 12; i++) {
            dao.insert(WeatherTestSupport.city(100 + i, "c" + i, "0,0", i));
        }
        assertEquals(12, dao.count());
        assertEquals(10, dao.queryAll().size());
    }

    @Test
    public void aVersionOneDatabaseGainsTheFullNameColumn() throws Exception {
        // The instance is closed and its static database field cleared by reflection, so the next
        // instance() opens the file again after it has been replaced.
        WeatherDB.instance().close();
        Field database = WeatherDB.class.getDeclaredField("database");
        database.setAccessible(true);
        database.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        // The old file is deleted and recreated with a table that lacks the full-name column and
        // holds one 上海 row; user version 1 makes the next open run the upgrade.
        context.deleteDatabase("weather.db");
        try (SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("weather.db"), null)) {
            v1.execSQL("CREATE TABLE local_city (adCode INTEGER NOT NULL, name TEXT NOT NULL, district TEXT, "
                    + "coordinate TEXT NOT NULL, skycon INTEGER NOT NULL, min INTEGER NOT NULL, max INTEGER NOT NULL, "
                    + "position INTEGER NOT NULL, PRIMARY KEY(adCode))");
            v1.execSQL("INSERT INTO local_city VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                    new Object[]{310100, "上海", "黄浦区", "121.47,31.23", 3, 12, 18, 0});
            v1.setVersion(1);
        }

        LocalCityEntity kept = WeatherDB.instance().localCityDao().queryOnce(310100);
        assertEquals("上海", kept.getName());
        assertEquals("", kept.getFullName());
        assertEquals(18, kept.getMax());
        try (Cursor cursor = WeatherDB.instance().getOpenHelper().getReadableDatabase().query("PRAGMA user_version")) {
            cursor.moveToFirst();
            assertEquals(2, cursor.getInt(0));
        }
    }

    @Test
    public void minusOneClearsTheNoticeCity() {
        // With nothing set the code reads -1; setting -1 must remove the stored key, so the raw
        // noticeCity lookup in the default store is null.
        assertEquals(-1, WeatherLocalDataHelper.Companion.getNoticeCityCode());
        WeatherLocalDataHelper.Companion.setNoticeCity(310100);
        assertEquals(310100, WeatherLocalDataHelper.Companion.getNoticeCityCode());
        WeatherLocalDataHelper.Companion.setNoticeCity(-1);
        assertEquals(-1, WeatherLocalDataHelper.Companion.getNoticeCityCode());
        assertNull(me.goldze.mvvmhabit.utils.MMKVUtils.getInstance().decodeString("noticeCity"));
    }

    /**
     * Maps the cities to their names in list order.
     */
    private static List<String> names(List<LocalCityEntity> cities) {
        return cities.stream().map(LocalCityEntity::getName).collect(java.util.stream.Collectors.toList());
    }
}
