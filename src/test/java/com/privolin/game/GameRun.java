/*
 * Gives each test a fresh app: it clears both singletons, then builds and starts Q5MainActivity.
 * It feeds the game's messages in one at a time, running the main looper after each, and reads
 * back Robolectric's captured log by tag.
 */
package com.privolin.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.kkk.gamesdk.KKKGameSdk;

import com.privolin.game.kkk.TKSDKCallBack;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * Test helper: starts the app afresh as the game does, sends the game's messages and reads what
 * the game (tag "Unity") and the SDK (tag "KKKGameSdk") received.
 */
public final class GameRun {
    public final Q5MainActivity activity;

    public GameRun() {
        // Cleared before the activity is built, so state from an earlier test cannot leak into
        // this run, such as a signed-in KKKGameSdk user that would make the account pages succeed.
        TKSDKCallBack.mInstance = null;
        try {
            // The instance field is private and is reached by reflection; if that field is
            // missing, every GameRun throws IllegalStateException.
            Field sdk = KKKGameSdk.class.getDeclaredField("instance");
            sdk.setAccessible(true);
            sdk.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        activity = Robolectric.buildActivity(Q5MainActivity.class).setup().get();
    }

    public GameRun send(int what, int arg1, String json) {
        activity.SendMessageToSDK(what, arg1, json);
        // The message waits in the main looper until it is idled; without this, logs read right
        // after send would not yet show its effects.
        idle();
        return this;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> logs(String tag) {
        // Tags match exactly and case-sensitively, so logs("unity") and game() read different
        // entries.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    public static List<String> game() {
        return logs("Unity");
    }

    public static List<String> sdk() {
        return logs("KKKGameSdk");
    }
}
