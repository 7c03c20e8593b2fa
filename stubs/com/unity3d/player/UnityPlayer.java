/*
 * Plain stand-in for the Unity engine's player: the engine is not rebuilt here. It logs each
 * message that the Android side sends to the game under the tag "Unity", so a run can be read.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Only logs, while Unity calls the named object's method.
        Log.i("Unity", gameObject + "." + method + " " + message);
    }
}
