/*
 * Forwards game-side analytics calls to one shared ThinkingAnalyticsSDK object, covering events,
 * timed events, account login and logout, super properties and user properties. Callers pass
 * properties as JSON text. Each method parses that text into a JSONObject before forwarding it. If
 * the text does not parse, the method prints the stack trace and sends nothing to the SDK. All
 * state is static, so every method acts on the same instance.
 */
package com.privolin.game;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class ThinkingAnalyticsWrap {
	public static final String TAG = "qtz_q5_tga";
	
	/**
	 * Every forwarding method uses this field. It must be assigned before any of them runs, or the
	 * call throws NullPointerException.
	 */
	public static ThinkingAnalyticsSDK instance;
	private static Context pContext;
	
	public static void init(Activity activity) {
		Log.d(TAG, "init");

		// The application context is stored instead of the activity, so this static field does not
		// keep the activity itself alive.
		pContext = activity.getApplicationContext(); //得到application的context
	}
	
	public static void track(String eventName, String jsonStr) {
		Log.d(TAG, "track eventName: " + eventName + ", jsonStr: " + jsonStr);
		try {
			JSONObject json = new JSONObject(jsonStr);
			instance.track(eventName, json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void timeEvent(String eventName) {
		instance.timeEvent(eventName);
	}
	
	public static void login(String id, boolean isGuest) {
		Log.d(TAG, "login id: " + id + ", isGuest: " + isGuest);
		if(isGuest) { //如果是游客登录，调用identify(visitorid)，否则使用login(userid)
			instance.identify(id);
		}else {
			instance.login(id);
		}
	}
	
	public static void logout() {
		Log.d(TAG, "logout");
		instance.logout();
	}
	
	public static void setSuperProperties(String jsonStr) {
		Log.d(TAG, "setSuperProperties jsonStr: " + jsonStr);
		try {
			JSONObject json = new JSONObject(jsonStr);
			instance.setSuperProperties(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void unsetSuperProperty(String key) {
		Log.d(TAG, "setSuperProperties key: " + key);
		instance.unsetSuperProperty(key);
	}
	
	public static void clearSuperProperties() {
		Log.d(TAG, "clearSuperProperties");
		instance.clearSuperProperties();
	}
	
	public static void userAdd(String jsonStr) {
		Log.d(TAG, "userAdd jsonStr: " + jsonStr);
		try {
			JSONObject json = new JSONObject(jsonStr);
			instance.user_add(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void userSetOnce(String jsonStr) {
		Log.d(TAG, "userSetOnce jsonStr: " + jsonStr);
		try {
			JSONObject json = new JSONObject(jsonStr);
			instance.user_setOnce(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void userSet(String jsonStr) {
		Log.d(TAG, "UserSet jsonStr: " + jsonStr);
		try {
			JSONObject json = new JSONObject(jsonStr);
			instance.user_set(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * This takes no argument and forwards directly, like logout and clearSuperProperties, so it
	 * has no parsing step that can fail.
	 */
	public static void userDelete() {
		Log.d(TAG, "userDelete");
		instance.user_delete();
	}
}
