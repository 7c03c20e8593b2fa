/*
 * Assembles a platform notification from an Options object. build() sets title, text, ticker,
 * auto-cancel, ongoing, icons and sound, and ensures the notification channel exists on Android O
 * and later. It then attaches a click intent for an activity and a delete intent for
 * ClearReceiver, and wraps everything in the package's own Notification type. The options are
 * serialized with toString() into both intents under the same extra key, which is how the
 * receiving components get them back. The click activity and trigger receiver must be set before
 * build() for them to take effect.
 */
package com.privolin.game.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.util.Random;

import org.json.JSONObject;

/**
 * This class is used to define and create a notification with default style and as per options.
 */

public class Builder {
    private final Context context;
    private final Options options;

    /**
     * Defaults to ClickActivity; setting it to null builds a notification that does nothing when
     * tapped.
     */
    private Class<?> clickActivity = ClickActivity.class;
    /**
     * Stays null unless setTriggerReceiver is called; build() only passes it through to the
     * Notification wrapper.
     */
    private Class<?> triggerReceiver;

    /**
     * Cached per Builder, so one instance registers the channel at most once; each new Builder
     * registers it again.
     */
    private NotificationChannel notificationChannel = null;
    /**
     * Initialize with Context.
     */
    public Builder(Context context, JSONObject json){
        this.context = context;
        // This constructor parses options from JSON; the other one takes ready-made Options and
        // uses their context.
        this.options = new Options(context).parse(json);
    }

    /**
     * Initialize with Options.
     */
    public Builder(Options options){
        this.context = options.getContext();
        this.options = options;
    }

    /**
     * Set the activity, that will be fired on notification click.
     */
    public Builder setClickActivity(Class<?> clickActivity){
        this.clickActivity = clickActivity;
        return this;
    }

    public Builder setTriggerReceiver(Class<?> receiver){
        this.triggerReceiver = receiver;
        return this;
    }

    private void applyContentReceiver(android.app.Notification.Builder builder){
        if(clickActivity == null){
            //This is for creating notification without any action.
            return;
        }
        // FLAG_ACTIVITY_NO_HISTORY keeps the click activity off the back stack once the user
        // leaves it.
        Intent intent = new Intent(context, clickActivity)
                .putExtra("NOTIFICATION_OPTIONS", options.toString())
                .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        //Need generate a random number so it will not override an other pending request.
        Random random = new Random();
        int requestCode = random.nextInt();
        // The system treats PendingIntents with equal intents and request codes as the same one,
        // and FLAG_CANCEL_CURRENT would then cancel an earlier notification's intent. A random
        // request code keeps each notification's intent separate.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(pendingIntent);
    }

    private void applyDeleteReceiver(android.app.Notification.Builder builder) {
        Intent intent = new Intent(context, ClearReceiver.class);
        intent.putExtra("NOTIFICATION_OPTIONS", options.toString());

        //Need generate a random number so it will not override an other pending request.
        Random random = new Random();
        int requestCode = random.nextInt();
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setDeleteIntent(pendingIntent);
    }

    /**
     * Build the notification
     */
    public Notification build(){
        Uri soundUri = options.getSoundUri();

        android.app.Notification.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // This channel id must match the id of the NotificationChannel created further down.
            builder = new android.app.Notification.Builder(context, "swsdk_notif_channel");
        }else {
            builder = new android.app.Notification.Builder(context);
        }
        builder.setContentTitle(options.getTitle())
                .setContentText(options.getText())
                .setTicker(options.getText())
                .setAutoCancel(options.isAutoClear())
                .setOngoing(options.isOngoing());

        // getIdentifier returns 0 when the app has no drawable named icon_notification.
        int iconResId = context.getResources().getIdentifier(
                "icon_notification", "drawable", context.getPackageName());
        Log.i("Q5Application", "packageName: " + context.getPackageName() + "; smallIconId: " + iconResId);
        builder.setSmallIcon(iconResId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // The cast fails for icons that are not plain bitmaps, such as adaptive icons. The
                // exception is caught, and the notification is built without a large icon.
                Bitmap icon = ((BitmapDrawable) context.getApplicationContext()
                        .getPackageManager().getApplicationIcon(context.getPackageName())).getBitmap();
                builder.setLargeIcon(icon);
            } catch (PackageManager.NameNotFoundException | ClassCastException e) {
                e.printStackTrace();
            }
        }
        // When no sound URI is given, no sound is set on the builder.
        if(soundUri != null) {
            builder.setSound(soundUri);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && notificationChannel == null) {
            String channelKey = "";
            try {
                // labelRes is 0 when the app label is a literal string instead of a resource.
                // getString then throws, and the fallback channel name is used.
                int stringId = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0).applicationInfo.labelRes;
                channelKey = context.getResources().getString(stringId);
            } catch (Exception e) {
                e.printStackTrace();
                channelKey = "领主总动员";
            }
            notificationChannel = new NotificationChannel("swsdk_notif_channel", channelKey, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("channel Description required");

            NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            // If a channel with this id already exists, the system keeps it and only refreshes its
            // name and description.
            notificationManager.createNotificationChannel(notificationChannel);
        }
        applyContentReceiver(builder);
        applyDeleteReceiver(builder);
        return new Notification(context, options, builder, triggerReceiver);
    }
}
