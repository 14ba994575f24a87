/*
 * Builds the settings screen and the environment-switch screen directly with Robolectric. The
 * first test taps the privacy entry and then the contact entry, checks each started intent, and
 * builds the contact screen from its own intent. The second test checks the default environment
 * choice, and what choosing test stores and shows.
 */
package com.alreno.game.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alreno.game.common.ui.WebViewActivity;
import com.alreno.game.main.R;
import com.brimeto.base.utils.ConfigManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import me.goldze.mvvmhabit.utils.MMKVUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void settingsOpenPolicyPagesAndContactScreen() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The title bar sits on a white page, so its title is dark.
        assertEquals(Color.BLACK, ((TextView) activity.findViewById(R.id.tv_title)).getCurrentTextColor());
        // Entries ignore a second tap within half a second of the last one.
        Thread.sleep(600);
        activity.findViewById(R.id.tv_privacy_policy).performClick();
        // The entry opens the shared WebViewActivity and hands it the policy page address as the
        // url extra.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://static.example/pcsite/privacypolicy.html", page.getStringExtra("url"));

        // A second gap of over half a second, so this tap is not ignored after the previous one.
        Thread.sleep(600);
        activity.findViewById(R.id.tv_contract_we).performClick();
        Intent contact = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContractWeActivity.class.getName(), contact.getComponent().getClassName());
        // The contact screen is built from the captured intent itself, so it gets exactly the
        // extras the settings entry sent.
        ContractWeActivity contactScreen = Robolectric.buildActivity(ContractWeActivity.class, contact).setup().get();
        assertTrue(contactScreen.findViewById(R.id.ctb_title).isShown());
    }

    @Test
    public void environmentSwitchSavesTheChoice() {
        UrlEnvironmentActivity activity = Robolectric.buildActivity(UrlEnvironmentActivity.class).setup().get();
        RadioButton product = activity.findViewById(R.id.rb_product);
        // On a fresh start the product environment is expected to be the checked choice.
        assertTrue(product.isChecked());
        ((RadioButton) activity.findViewById(R.id.rb_test)).performClick();
        // The choice is written under appEnv in the appConfigFile MMKV store. A toast says the app
        // closes in 3 seconds and the change takes effect after a restart.
        assertEquals("test", MMKVUtils.getInstance("appConfigFile").decodeString("appEnv"));
        assertEquals("3s后关闭App，重启生效", ShadowToast.getTextOfLatestToast());
    }
}
