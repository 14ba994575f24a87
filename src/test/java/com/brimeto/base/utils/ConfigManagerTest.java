/*
 * Tests that a saved app environment takes effect only once the cached value is dropped, and that
 * the channel is read from the apk's zip comment with a fallback. restart clears the singleton's
 * env field by reflection, so the next read goes back to the value saved in MMKV. The first test
 * saves production again at the end so later tests in the JVM see the same servers.
 */
package com.brimeto.base.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.brimeto.base.global.Constants;
import com.brimeto.base.property.PropertyUtils;
import com.brimeto.base.walle.WalleChannelReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.MMKVUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ConfigManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The environment is read when the app starts, so a new start is simulated by dropping the
     * cached value.
     */
    private static void restart() throws Exception {
        Field env = ConfigManager.class.getDeclaredField("env");
        env.setAccessible(true);
        env.set(ConfigManager.getDefault(), null);
    }

    @Test
    public void savedEnvironmentPicksTheServersAfterRestart() throws Exception {
        // With the saved key and the cache both gone, the default is PRODUCT, with the production
        // base url.
        MMKVUtils.getInstance("appConfigFile").removeKey("appEnv");
        restart();
        assertEquals(ConfigManager.EnvironmentType.PRODUCT, PropertyUtils.environmentMap());
        assertEquals("https://server.example/", PropertyUtils.getApiBaseUrl());

        // Saving alone leaves the live environment unchanged: the next assert still sees PRODUCT
        // until restart clears the cache.
        ConfigManager.getDefault().saveAppEnv(ConfigManager.EnvironmentType.PRE);
        assertEquals(ConfigManager.EnvironmentType.PRODUCT, PropertyUtils.environmentMap());
        restart();
        assertEquals(ConfigManager.EnvironmentType.PRE, PropertyUtils.environmentMap());
        assertEquals("https://pre.server.example/", Constants.getBaseUrl());
        assertEquals("https://pre.weather.example/", Constants.getWeatherUrl());
        assertEquals("https://pre.game.example/", Constants.getGameUrl());

        // Puts production back and drops the cache so the next reader starts from the default.
        ConfigManager.getDefault().saveAppEnv(ConfigManager.EnvironmentType.PRODUCT);
        restart();
    }

    @Test
    public void channelComesFromThePackageOrFallsBackToTest() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File apk = folder.newFile("app.apk");
        // Writes a minimal zip with one empty entry and puts the channel name in the archive
        // comment, which the reader returns as the channel.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.closeEntry();
            zip.setComment("huawei");
        }
        // The real sourceDir is kept and restored afterwards, because the application object
        // outlives this test.
        String sourceDir = context.getApplicationInfo().sourceDir;
        context.getApplicationInfo().sourceDir = apk.getPath();
        assertEquals("huawei", WalleChannelReader.getChannel(context, "toutiao"));

        // An empty file carries no zip comment, so the default channel passed in is returned.
        context.getApplicationInfo().sourceDir = folder.newFile("plain.apk").getPath();
        assertEquals("toutiao", WalleChannelReader.getChannel(context, "toutiao"));
        context.getApplicationInfo().sourceDir = sourceDir;

        // No channel in the package and none from HumeSDK: the app runs as channel "test".
        assertEquals("test", ConfigManager.getDefault().getAppChannel());
    }
}
