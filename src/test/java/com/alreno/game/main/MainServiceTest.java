/*
 * Exercises the IMainService that MainServiceLocator returns. For each channel, the channel test
 * points the application's sourceDir at a freshly written APK and clears ConfigManager's cached
 * channel, so isMarketPackage judges the channel read from that APK. forgetChannel also runs after
 * every test so no channel stays cached. The navigation test checks the intents the service starts
 * for the main and splash screens.
 */
package com.alreno.game.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.alreno.game.common.main.IMainService;
import com.alreno.game.common.main.MainServiceLocator;
import com.alreno.game.main.ui.MainActivity;
import com.alreno.game.main.ui.SplashActivity;
import com.brimeto.base.utils.ConfigManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The main-module provider, looked up through ARouter as the other modules do.
 */
@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Installs an APK whose comment names the channel, as channel packaging does. */
    private void packagedWithChannel(String channel) throws Exception {
        // The APK holds a single empty AndroidManifest.xml entry. Only the zip comment set below
        // carries the channel, and closing the stream writes it out.
        File apk = folder.newFile(channel + ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.closeEntry();
            zip.setComment(channel);
        }
        // Points the app at the new file and then clears the cache; without the reset, the first
        // channel read would stick for the rest of the process.
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = apk.getPath();
        forgetChannel();
    }

    /** ConfigManager reads the channel once per process. */
    @After
    public void forgetChannel() throws Exception {
        // Reflection sets the private appChannel field of the default ConfigManager back to null,
        // so the next getAppChannel call reads the channel again.
        Field cached = ConfigManager.class.getDeclaredField("appChannel");
        cached.setAccessible(true);
        cached.set(ConfigManager.getDefault(), null);
    }

    @Test
    public void storeChannelsAndPartsOfVivoAreMarketPackages() throws Exception {
        IMainService service = MainServiceLocator.getMainService();
        // Whole store names count as market channels, and so do vi and v, the prefixes of vivo.
        // Below, xiaomi is rejected even though mi is accepted.
        for (String channel : new String[]{"vivo", "vi", "v", "huawei", "mi", "oppo", "yyb", "sougou"}) {
            packagedWithChannel(channel);
            assertTrue(channel, service.isMarketPackage());
        }
        for (String channel : new String[]{"xiaomi", "toutiao"}) {
            packagedWithChannel(channel);
            assertFalse(channel, service.isMarketPackage());
        }
        // With the cache cleared once more, the channel is expected to read as test and not to
        // count as a market package.
        forgetChannel();
        assertEquals("test", ConfigManager.getDefault().getAppChannel());
        assertFalse(service.isMarketPackage());
    }

    @Test
    public void navigationStartsMainAndSplashWithTheLink() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IMainService service = MainServiceLocator.getMainService();
        Uri link = Uri.parse("btgame://com.alreno.game/push?info=%7B%7D");

        // navToMain carries the tab index as a string extra and the link as the intent's data.
        service.navToMain(activity, "3", link);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("3", main.getStringExtra("tabIndex"));
        assertEquals(link, main.getData());

        // navToSplash carries only the link, again as the intent's data.
        service.navToSplash(activity, link);
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(link, splash.getData());
    }
}
