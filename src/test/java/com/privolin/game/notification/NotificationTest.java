/*
 * Exercises the notification classes on the Robolectric application: Builder's build,
 * ClickActivity's launch of the game, and delivery of the delete broadcast to ClearReceiver.
 */
package com.privolin.game.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.privolin.game.GameRun;
import com.privolin.game.Q5MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private static final String OPTIONS = "{\"title\":\"Energy\",\"text\":\"Your energy is full\"}";

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void buildRegistersTheChannelNamedAfterTheApp() throws Exception {
        // Building registers the channel swsdk_notif_channel, whose name is the app label.
        assertNotNull(new Builder(context, new JSONObject(OPTIONS)).build());

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertEquals("Back end", manager.getNotificationChannel("swsdk_notif_channel").getName().toString());
    }

    @Test
    public void anAppIconThatIsNoBitmapStillBuilds() throws Exception {
        // A ColorDrawable app icon is not a BitmapDrawable, and build must still return a
        // notification.
        shadowOf(context.getPackageManager()).setApplicationIcon(context.getPackageName(), new ColorDrawable(Color.BLUE));

        assertNotNull(new Builder(context, new JSONObject(OPTIONS)).build());
    }

    @Test
    public void aClickBringsTheGameForwardAndFinishes() {
        Intent click = new Intent(context, ClickActivity.class).putExtra("NOTIFICATION_OPTIONS", OPTIONS);
        // setup takes the activity through resume, so by then it has started the game and finished
        // itself.
        ClickActivity activity = Robolectric.buildActivity(ClickActivity.class, click).setup().get();

        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(Q5MainActivity.class.getName(), started.getComponent().getClassName());
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing Q5MainActivity forward instead of
        // stacking a new one on top.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDeleteBroadcastReachesClearReceiver() {
        // An explicit intent aimed at ClearReceiver, in the same way as a notification's delete
        // intent; idle delivers it.
        context.sendBroadcast(new Intent(context, ClearReceiver.class).putExtra("NOTIFICATION_OPTIONS", OPTIONS));
        GameRun.idle();

        // The extra arrives unchanged, so the logged text ends with the OPTIONS JSON.
        assertEquals("the user has cleared notification. ClearReceiver infoString: " + OPTIONS,
                GameRun.logs("qtz_local_notification").get(0));
    }
}
