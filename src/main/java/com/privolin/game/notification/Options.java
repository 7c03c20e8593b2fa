/*
 * Wraps the game's JSON for one notification: parse stores the object, and each getter reads its
 * key afresh. An absent key gives the getter's default: empty title and text, no sound, autoClear
 * true, ongoing false.
 */
package com.privolin.game.notification;

import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

/**
 * The options of one local notification, read from the JSON the game sends.
 */
public class Options {
    private final Context context;
    /**
     * Starts empty, so the getters return their defaults if parse is never called; parse(null)
     * would make every getter throw NullPointerException.
     */
    private JSONObject options = new JSONObject();

    public Options(Context context) {
        this.context = context;
    }

    /**
     * Keeps the JSON; the getters read from it.
     */
    public Options parse(JSONObject options) {
        // Replaces the whole object rather than merging into it; returning this lets construction
        // and parsing chain.
        this.options = options;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return options.optString("title", "");
    }

    public String getText() {
        return options.optString("text", "");
    }

    /**
     * Null when no sound is given, so the notification keeps the default one.
     */
    public Uri getSoundUri() {
        String sound = options.optString("sound", "");
        return sound.isEmpty() ? null : Uri.parse(sound);
    }

    public boolean isAutoClear() {
        return options.optBoolean("autoClear", true);
    }

    public boolean isOngoing() {
        return options.optBoolean("ongoing", false);
    }

    /**
     * The options' JSON text, as it travels in the NOTIFICATION_OPTIONS extra.
     */
    @Override
    public String toString() {
        return options.toString();
    }
}
