/*
 * Runs when a notification is tapped: it logs the options string that Builder put into its intent,
 * relaunches the app's launcher activity and closes itself.
 */
package com.privolin.game.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Started when the user has clicked a notification; brings the app to the front.
 */
public class ClickActivity extends Activity {
    public void launchApp() {
        Log.d("qtz_local_notification", "launch app start");
        Context context = getApplicationContext();
        String pkg = context.getPackageName();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        // REORDER_TO_FRONT brings an existing launcher activity forward instead of stacking a new
        // copy, and SINGLE_TOP avoids a duplicate when it is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
        // Finishing right away keeps this activity off screen and out of the task.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        String infoString =  intent.getStringExtra("NOTIFICATION_OPTIONS");

        Log.i("qtz_local_notification", "the user has clicked notification. ClickActivity infoString: " + infoString);
        launchApp();
    }
}
