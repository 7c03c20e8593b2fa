/*
 * Plain stand-in for the game SDK (sign-in, billing, account pages); the SDK and its servers are
 * not rebuilt. It answers synchronously through the callback it got in init: login signs in a
 * stand-in account whose id it makes itself, billing always answers unpaid, and the account pages
 * succeed only after a login. Every call is logged under the tag "KKKGameSdk".
 */
package cn.kkk.gamesdk;

import android.app.Activity;
import android.util.Log;

import cn.kkk.gamesdk.api.KKKCallback;
import cn.kkk.gamesdk.base.entity.KKKGameChargeInfo;
import cn.kkk.gamesdk.base.entity.KKKGameInitInfo;
import cn.kkk.gamesdk.base.entity.KKKGameRoleData;
import cn.kkk.gamesdk.base.inter.KKKGameCallBack;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class KKKGameSdk {
    private static final String TAG = "KKKGameSdk";
    private static final int PLATFORM_CHANNEL_ID = 1;
    private static KKKGameSdk instance;

    private KKKGameCallBack callBack;
    /** The stand-in account, made at the first login and kept for the process. */
    private String userId;

    public static synchronized KKKGameSdk getInstance() {
        if (instance == null) {
            instance = new KKKGameSdk();
        }
        return instance;
    }

    public void init(Activity activity, KKKGameInitInfo info, KKKGameCallBack callBack) {
        Log.i(TAG, "init " + info);
        this.callBack = callBack;
        callBack.initOnFinish(0, "init success");
    }

    public void login(Activity activity) {
        Log.i(TAG, "login");
        callBack.loginOnFinish(0, signIn());
    }

    public void reLogin(Activity activity) {
        Log.i(TAG, "reLogin");
        callBack.reloginOnFinish(0, signIn());
    }

    private String signIn() {
        if (userId == null) {
            userId = UUID.randomUUID().toString();
        }
        String guid = UUID.randomUUID().toString();
        try {
            return new JSONObject()
                    .put("platformChanleId", PLATFORM_CHANNEL_ID)
                    .put("userId", userId)
                    .put("guid", guid)
                    .put("sign", Integer.toHexString((userId + guid).hashCode()))
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getCurrentUserId(Activity activity) {
        return userId == null ? "" : userId;
    }

    public void charge(Activity activity, KKKGameChargeInfo info) {
        Log.i(TAG, "charge " + info);
        callBack.chargeOnFinish(-1, "unpaid");
    }

    public void openBindPhonePage(Activity activity, KKKCallback callback) {
        Log.i(TAG, "openBindPhonePage");
        answerAccountPage(callback);
    }

    public void openRealNamePage(Activity activity, int type, KKKCallback callback) {
        Log.i(TAG, "openRealNamePage " + type);
        answerAccountPage(callback);
    }

    private void answerAccountPage(KKKCallback callback) {
        if (userId == null) {
            callback.onFailure("not logged in", -1);
        } else {
            callback.onSuccess("1");
        }
    }

    public void extendFunctionExecute(Activity activity, String name, String param, KKKCallback callback) {
        Log.i(TAG, "extendFunctionExecute " + name + " " + param);
        callback.onSuccess(param);
    }

    /** The stand-in account's age is unknown: 0. */
    public Object extendFunctionExecute(Activity activity, String name, String param) {
        Log.i(TAG, "extendFunctionExecute " + name + " " + param);
        return Integer.valueOf(0);
    }

    public void roleCreate(Activity activity, KKKGameRoleData data) {
        Log.i(TAG, "roleCreate " + data);
    }

    public void roleLogin(Activity activity, KKKGameRoleData data) {
        Log.i(TAG, "roleLogin " + data);
    }

    public void roleLevelUpdate(Activity activity, KKKGameRoleData data) {
        Log.i(TAG, "roleLevelUpdate " + data);
    }

    public void openGmPage(Activity activity) {
        Log.i(TAG, "openGmPage");
    }

    public void showPersonView(Activity activity) {
        Log.i(TAG, "showPersonView");
    }

    public void onEvent(Activity activity, String event, String extra) {
        Log.i(TAG, "onEvent " + event + " " + extra);
    }
}
