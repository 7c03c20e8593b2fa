/*
 * Checks that each ThinkingAnalyticsWrap call reaches the ThinkingAnalyticsSDK log in call order,
 * with JSON arguments reparsed. It also checks that text which is not a JSON object is dropped
 * before it reaches the SDK.
 */
package com.privolin.game;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThinkingAnalyticsWrapTest {
    @Test
    public void callsReachTheSdkWithTheirJsonParsed() {
        // Creating the activity sets ThinkingAnalyticsWrap.instance and logs sharedInstance, which
        // is why that entry heads the expected list.
        new GameRun();
        ThinkingAnalyticsWrap.track("level_up", "{ \"level\" : 3 }");
        ThinkingAnalyticsWrap.timeEvent("battle");
        // The boolean picks the SDK call: true is expected as identify and false as login.
        ThinkingAnalyticsWrap.login("visitor-1", true);
        ThinkingAnalyticsWrap.login("user-1", false);
        ThinkingAnalyticsWrap.logout();
        ThinkingAnalyticsWrap.setSuperProperties("{\"channel\": \"k3\"}");
        ThinkingAnalyticsWrap.unsetSuperProperty("channel");
        ThinkingAnalyticsWrap.clearSuperProperties();
        ThinkingAnalyticsWrap.userAdd("{\"gold\": 5}");
        ThinkingAnalyticsWrap.userSetOnce("{\"first\": \"day1\"}");
        ThinkingAnalyticsWrap.userSet("{\"name\": \"Ayla\"}");
        ThinkingAnalyticsWrap.userDelete();

        // Reparsing removes the spaces, so the spaced level object arrives as the compact
        // {"level":3}.
        assertEquals(asList("sharedInstance q5-back-end http://127.0.0.1/", "track level_up {\"level\":3}",
                "timeEvent battle", "identify visitor-1", "login user-1", "logout",
                "setSuperProperties {\"channel\":\"k3\"}", "unsetSuperProperty channel", "clearSuperProperties",
                "user_add {\"gold\":5}", "user_setOnce {\"first\":\"day1\"}", "user_set {\"name\":\"Ayla\"}",
                "user_delete"), GameRun.logs("ThinkingAnalyticsSDK"));
    }

    @Test
    public void malformedJsonIsDropped() {
        new GameRun();
        ThinkingAnalyticsWrap.track("level_up", "level 3");
        ThinkingAnalyticsWrap.setSuperProperties("{channel");
        ThinkingAnalyticsWrap.userAdd("");
        // This is valid JSON, but an array, so it is dropped just like the unparsable strings.
        ThinkingAnalyticsWrap.userSetOnce("[]");
        ThinkingAnalyticsWrap.userSet("}");

        // Only the sharedInstance entry from activity creation remains, so none of the five calls
        // reached the SDK.
        assertEquals(1, GameRun.logs("ThinkingAnalyticsSDK").size());
    }
}
