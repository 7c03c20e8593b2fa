/*
 * Checks that the manifest makes Q5MainActivity the launcher entry. It also checks that a Logout
 * sent without any Init reaches the game as event 2 with code 0 and an empty message.
 */
package com.privolin.game;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.privolin.game.kkk.TKHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Q5MainActivityTest {
    @Test
    public void startsAsTheLauncherAndHandsALogoutToTheGame() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(Q5MainActivity.class.getName(), context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());

        new GameRun().send(TKHandler.Logout, 0, null);

        assertEquals(asList("GameManager.OnQSDKCallbackFromPlatform {\"event\":2,\"code\":0,\"message\":\"\"}"),
                GameRun.game());
    }
}
