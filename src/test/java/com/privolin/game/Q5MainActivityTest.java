package com.privolin.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.privolin.game.kkk.TKHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Q5MainActivityTest {
    @Test
    public void startsAsTheLauncherAndHandsALogoutToTheGame() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Q5MainActivity.class.getName(), launch.getComponent().getClassName());

        Q5MainActivity activity = Robolectric.buildActivity(Q5MainActivity.class, launch).setup().get();
        activity.SendMessageToSDK(TKHandler.Logout, 0, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowLog.getLogsForTag("Unity").stream().anyMatch(item -> item.msg.equals(
                "GameManager.OnQSDKCallbackFromPlatform {\"event\":2,\"code\":0,\"message\":\"\"}")));
    }
}
