/*
 * Plain stand-in for the analytics SDK, which no registry here serves. Each call is logged with
 * its arguments under the tag "ThinkingAnalyticsSDK"; nothing is sent to the server.
 */
package cn.thinkingdata.android;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingAnalyticsSDK";
    private static ThinkingAnalyticsSDK sharedInstance;

    private ThinkingAnalyticsSDK() {}

    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        Log.i(TAG, "sharedInstance " + appId + " " + serverUrl);
        // Every appId shares one instance here, and later appId and serverUrl arguments are
        // ignored, unlike the real SDK, which keeps a separate instance per app ID.
        if (sharedInstance == null) {
            sharedInstance = new ThinkingAnalyticsSDK();
        }
        return sharedInstance;
    }

    private void log(String call, Object... arguments) {
        StringBuilder line = new StringBuilder(call);
        for (Object argument : arguments) {
            line.append(' ').append(argument);
        }
        Log.i(TAG, line.toString());
    }

    public void track(String eventName, JSONObject properties) { log("track", eventName, properties); }

    public void timeEvent(String eventName) { log("timeEvent", eventName); }

    public void identify(String distinctId) { log("identify", distinctId); }

    public void login(String accountId) { log("login", accountId); }

    public void logout() { log("logout"); }

    public void setSuperProperties(JSONObject properties) { log("setSuperProperties", properties); }

    public void unsetSuperProperty(String key) { log("unsetSuperProperty", key); }

    public void clearSuperProperties() { log("clearSuperProperties"); }

    public void user_add(JSONObject properties) { log("user_add", properties); }

    public void user_setOnce(JSONObject properties) { log("user_setOnce", properties); }

    public void user_set(JSONObject properties) { log("user_set", properties); }

    public void user_delete() { log("user_delete"); }
}
