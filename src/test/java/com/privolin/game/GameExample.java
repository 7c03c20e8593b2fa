package com.privolin.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privolin.game.kkk.TKHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the game's part against the app and prints what the game received.
 * Run it with: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() {
        Q5MainActivity activity = Robolectric.buildActivity(Q5MainActivity.class).setup().get();
        activity.SendMessageToSDK(TKHandler.Init, 0, null);
        activity.SendMessageToSDK(TKHandler.Login, 0, null);
        activity.SendMessageToSDK(TKHandler.BindPhone, 0, null);
        activity.SendMessageToSDK(TKHandler.Charge, 0, "{\"productIdCp\":\"gem_60\",\"productName\":\"60 gems\","
                + "\"callbackURL\":\"http://127.0.0.1/pay\",\"des\":\"60 gems\",\"chargeMount\":60,"
                + "\"roleName\":\"Ayla\",\"roleId\":\"42\"}");
        activity.SendMessageToSDK(TKHandler.Logout, 0, null);
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("The game received:");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            System.out.println("  " + item.msg);
        }
    }
}
