/*
 * Checks how jump data travels as JSON. getPushUri places the JSON in the query of a fixed push
 * URI, getJumpBeanByUri reads it back into a string map, parseJumpJson builds the same kind of map
 * straight from JSON, and getJumpType reads the jumpType entry as an int.
 */
package com.alreno.game.common.jump_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JumpHelperTest {

    @Test
    public void pushUriCarriesTheJumpJson() {
        Uri uri = JumpHelper.getPushUri("{\"jumpType\":5,\"title\":\"a b&c\"}");
        // Clearing the query leaves only the bare push URI, which shows that the JSON travels in
        // the query string alone.
        assertEquals("btgame://com.alreno.game/push", uri.buildUpon().clearQuery().build().toString());
        Map<String, String> bean = JumpHelper.getJumpBeanByUri(uri);
        // The space and the ampersand in the title must survive URI encoding; an unencoded & would
        // cut the parameter short.
        assertEquals("a b&c", bean.get("title"));
        assertEquals(5, JumpHelper.getJumpType(bean));
    }

    @Test
    public void numbersComeBackAsTextInKeyOrder() {
        Map<String, String> bean = JumpHelper.parseJumpJson("{\"url\":\"https://x\",\"jumpType\":100,\"tabIndex\":1}");
        // Keys come back in sorted order (jumpType, tabIndex, url) rather than in the order the
        // JSON gives them, and numbers come back as their decimal text.
        assertEquals(java.util.List.of("jumpType", "tabIndex", "url"), new ArrayList<>(bean.keySet()));
        assertEquals("100", bean.get("jumpType"));
        assertEquals("1", bean.get("tabIndex"));
    }

    @Test
    public void missingOrBrokenInfoGivesNoBean() {
        // A push URI with no query gives null, and so does JSON that fails to parse; a null bean
        // gives jump type 0.
        assertNull(JumpHelper.getJumpBeanByUri(Uri.parse("btgame://com.alreno.game/push")));
        assertNull(JumpHelper.getJumpBeanByUri(JumpHelper.getPushUri("{broken")));
        assertEquals(0, JumpHelper.getJumpType(null));
    }
}
