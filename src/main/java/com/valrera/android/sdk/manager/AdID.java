/*
 * Maps slot keys to placement ids. getAdID returns null for any key other than the three put in
 * the static block, and getReward2AdId returns its id directly rather than from the map.
 */
package com.valrera.android.sdk.manager;

import java.util.HashMap;
import java.util.Map;

/**
 * Placement ids of the ad slots, by slot key.
 */
public class AdID {
    private static final Map<String, String> IDS = new HashMap<>();

    static {
        IDS.put("reward_video", "YOUR_REWARD_VIDEO_PLACEMENT_ID");
        IDS.put("full_video", "YOUR_FULL_VIDEO_PLACEMENT_ID");
        IDS.put("interstitial", "YOUR_INTERSTITIAL_PLACEMENT_ID");
    }

    public static String getAdID(String key) {
        return IDS.get(key);
    }

    public static String getReward2AdId() {
        return "YOUR_REWARD_VIDEO2_PLACEMENT_ID";
    }
}
