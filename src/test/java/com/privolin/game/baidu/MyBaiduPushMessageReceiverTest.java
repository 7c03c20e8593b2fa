/*
 * Checks onBind's effect on the player prefs. Error code 0 stores the channel id under
 * baiduPushChannelId, and a later nonzero code overwrites it with an empty string.
 */
package com.privolin.game.baidu;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyBaiduPushMessageReceiverTest {
    @Test
    public void aBindStoresTheChannelIdAndAFailedOneClearsIt() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences playerPrefs = context.getSharedPreferences("com.ralmero.kkkwan.v2.playerprefs", Context.MODE_PRIVATE);
        MyBaiduPushMessageReceiver receiver = new MyBaiduPushMessageReceiver();

        receiver.onBind(context, 0, "app", "user", "channel-7", "request-1");
        assertEquals("channel-7", playerPrefs.getString("baiduPushChannelId", null));

        receiver.onBind(context, 30603, null, null, null, "request-2");
        // The read's default is null, so getting "" shows the key was written empty, not removed.
        assertEquals("", playerPrefs.getString("baiduPushChannelId", null));
    }
}
