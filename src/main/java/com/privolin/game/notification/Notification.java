/*
 * Holds one local notification's context, Options, platform builder and trigger receiver class,
 * all fixed once in the constructor. The builder type is fully qualified because this class's own
 * name is Notification.
 */
package com.privolin.game.notification;

import android.content.Context;

/**
 * A built local notification: the platform builder with its options and trigger receiver.
 */
public class Notification {
    private final Context context;
    private final Options options;
    private final android.app.Notification.Builder builder;
    private final Class<?> triggerReceiver;

    public Notification(Context context, Options options, android.app.Notification.Builder builder, Class<?> triggerReceiver) {
        this.context = context;
        this.options = options;
        this.builder = builder;
        this.triggerReceiver = triggerReceiver;
    }
}
