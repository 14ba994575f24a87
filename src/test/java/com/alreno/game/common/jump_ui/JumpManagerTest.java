/*
 * Drives JumpManager.dispatchJump with beans from JumpHelper.parseJumpJson on a Robolectric
 * FragmentActivity, then checks the intent it started and the callback results. Each case fixes
 * one jumpType: 4 opens a calendar web page for a tab, 2 the game page, 100 a given URL, 101 an
 * implicit intent for a link, and 1 a tab of MainActivity. The unknown type 7 starts nothing. The
 * callback only appends one line per call to results, so a test can assert both which callbacks
 * fired and in what order.
 */
package com.alreno.game.common.jump_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.alreno.game.common.ui.BtWebViewActivity;
import com.alreno.game.common.ui.WebViewActivity;
import com.alreno.game.main.ui.MainActivity;
import com.brimeto.base.global.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Jump beans as push payloads carry them (JSON, values as strings) routed by jumpType.
 */
@RunWith(RobolectricTestRunner.class)
public class JumpManagerTest {
    private FragmentActivity activity;
    /**
     * JUnit creates a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<String> results = new ArrayList<>();
    private final JumpResultCallback callback = new JumpResultCallback() {
        @Override
        public void success(JumpEnum jumpEnum, Object any) {
            results.add("success " + jumpEnum);
        }

        @Override
        public void cancel(JumpEnum jumpEnum) {
            results.add("cancel " + jumpEnum);
        }

        @Override
        public void failure(JumpEnum jumpEnum, String msg) {
            results.add("failure " + jumpEnum + " " + msg);
        }
    };

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it can start other
        // activities the way a running activity would.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private Intent dispatch(String json) {
        JumpManager.dispatchJump(activity, JumpHelper.parseJumpJson(json), callback);
        // Returns the next intent the shadow recorded, or null when dispatchJump started no
        // activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void calendarJumpOpensTheRequestedTab() {
        Intent intent = dispatch("{\"jumpType\":4,\"tabIndex\":2}");
        // Calendar pages open in WebViewActivity, whereas the game and web-page types use
        // BtWebViewActivity.
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://static.example/calendar/index.html#/pages/auspicious/auspicious", intent.getStringExtra("url"));
        // the fourth tab is the last one, the constellation page
        assertEquals("https://static.example/calendar/index.html#/pages/constellation/constellation",
                dispatch("{\"jumpType\":4,\"tabIndex\":3}").getStringExtra("url"));
        // One success per dispatch; both calls report CalendarPage whatever the tab.
        assertEquals(List.of("success CalendarPage", "success CalendarPage"), results);
    }

    @Test
    public void gameJumpOpensTheGameHostsPage() {
        Intent intent = dispatch("{\"jumpType\":2,\"tabIndex\":1}");
        assertEquals(BtWebViewActivity.class.getName(), intent.getComponent().getClassName());
        // A tabIndex is supplied, but the URL is still the fixed game URL from Constants.
        assertEquals(Constants.getGameUrl(), intent.getStringExtra("url"));
        assertEquals(List.of("success PlayGamePage"), results);
    }

    @Test
    public void webPageJumpOpensTheBridgedPage() {
        Intent intent = dispatch("{\"jumpType\":100,\"url\":\"https://static.example/activity.html\"}");
        assertEquals(BtWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://static.example/activity.html", intent.getStringExtra("url"));
        assertEquals(List.of("success WebPage"), results);
    }

    @Test
    public void miniProgramJumpStartsTheLinkItself() {
        Intent intent = dispatch("{\"jumpType\":101,\"url\":\"weixin://dl/business/?t=abc\"}");
        // A null component makes this an implicit intent, so the system picks the activity that
        // handles the link's scheme, and the BROWSABLE category limits that choice to activities
        // that accept links. No callback result is asserted in this case.
        assertNull(intent.getComponent());
        assertEquals(Uri.parse("weixin://dl/business/?t=abc"), intent.getData());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void miniProgramJumpWithNoAppForTheLinkReportsFailure() {
        // With activity checking on, Robolectric throws when no activity resolves the intent. No
        // intent is recorded, and dispatchJump reports a failure whose message is null.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(dispatch("{\"jumpType\":101,\"url\":\"weixin://dl/business/?t=abc\"}"));
        assertEquals(List.of("failure MiniProgram null"), results);
    }

    @Test
    public void mainTabJumpGoesThroughTheMainServiceToMainActivity() {
        Intent intent = dispatch("{\"jumpType\":1,\"tabIndex\":2}");
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The tab index reaches MainActivity as the string "2", the same text form the bean holds
        // it in.
        assertEquals("2", intent.getStringExtra("tabIndex"));
        assertEquals(List.of("success MainPageType"), results);
    }

    @Test
    public void unknownJumpTypeFailsWithoutStartingAnything() {
        assertNull(dispatch("{\"jumpType\":7}"));
        // The unknown type maps to no JumpEnum, so the callback receives null together with a
        // message that includes the type number 7.
        assertEquals(List.of("failure null 未知的跳转类型[7]"), results);
    }
}
