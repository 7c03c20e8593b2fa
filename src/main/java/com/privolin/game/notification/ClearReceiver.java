/*
 * Logs the options JSON carried by a cleared notification's delete intent under the tag
 * qtz_local_notification and does nothing else; a missing extra logs the text null.
 */
package com.privolin.game.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Receives the delete intent of a notification that the user has cleared.
 */
public class ClearReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The options extra is only logged here.
        String infoString = intent.getStringExtra("NOTIFICATION_OPTIONS");
        Log.i("qtz_local_notification", "the user has cleared notification. ClearReceiver infoString: " + infoString);
    }
}
