/*
 * Logs the Unity object and method names that push callbacks should target, then hands them to
 * SDKCallback.
 */
package com.privolin.game.baidu;

import android.util.Log;

import com.privolin.game.utils.SDKCallback;

public class BaiduUtil {
	public static final String TAG = "baiduTag";
	public static void SetObjectName(String gameObjectName, String gameObjectMethod) {
		Log.d(TAG, "BaiduPush gameObjectName: " + gameObjectName + "; gameObjectMethod: " + gameObjectMethod);
		SDKCallback.SetObjectAndMethodName4Push(gameObjectName, gameObjectMethod);
	}
}
