/*
 * Receives results from the KKK game SDK and turns them into Unity callbacks or follow-up Handler
 * messages. One instance is kept in a static field, created on the first GetInstance call with
 * that call's activity and handler. A failed init is retried by posting TKHandler.Init, and a
 * static counter spans all tries. Login payloads are checked and passed on, and a missing user id
 * starts another login. Logout and charge results are only logged, extend-function results are
 * ignored, a confirmed exit finishes the activity, and relogin results map to Unity logout or
 * back-to-login codes.
 */
package com.privolin.game.kkk;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.kkk.gamesdk.KKKGameSdk;
import cn.kkk.gamesdk.base.inter.KKKGameCallBack;

import com.privolin.game.utils.SDKCallback;
import com.privolin.game.utils.SDKStatusCode;

import org.json.JSONException;
import org.json.JSONObject;

public class TKSDKCallBack implements KKKGameCallBack {
    /**
     * This stays null until GetInstance first runs. GetInstance never replaces it once it is set.
     */
    public static TKSDKCallBack mInstance;
    private static final String TAG = "unity";

    private Activity mActivity = null;
    private Handler mHandler = null;

    private TKSDKCallBack(Activity activity, Handler handler) {
        mActivity = activity;
        mHandler = handler;
    }

    /**
     * This method is not synchronized. Its arguments are used only on the first call: a second
     * call with another handler still returns the object bound to the first.
     */
    public static TKSDKCallBack GetInstance(Activity activity, Handler handler) {
        if (mInstance == null) {
            mInstance = new TKSDKCallBack(activity, handler);
        }
        return mInstance;
    }

    @Override
    public void initOnFinish(int code, String message) {
        Log.d(TAG, "3k_" + "Q5MainActivity initOnFinish s: " + message + ", statusCode: " + code);
        // Codes 0 and 1 end init without further action. Every other code counts as a failure.
        switch (code) {
        case 0: {
        }
        break;
        case 1: {
        }
        break;
        default: {
            // 初始化失败时最多重试3次
            reInitTime++;
            // The counter rises before the check, so failures 1, 2 and 3 each post Init again and
            // the fourth only logs. Nothing here resets the counter, so the limit covers every
            // init attempt the process makes.
            if (reInitTime > 3) {
                Log.d(TAG, "initOnFinish:" + message + ",请退出游戏并检查网络");
            } else {
                Log.d(TAG, "initOnFinish:" + message + ",再次尝试融合SDK初始化(" + reInitTime + ")");
                mHandler.sendEmptyMessage(TKHandler.Init);
            }
        }
        break;
        }
    }

    private static int reInitTime = 0;

    @Override
    public void loginOnFinish(int code, String data) {
        Log.d(TAG, "3k_" + "Q5MainActivity loginOnFinish s: " + data + ", statusCode: " + code);
        switch (code) {
        case 0: {
            try {
                JSONObject obj = new JSONObject(data);
                // A missing key throws JSONException, so a payload without all four fields reports
                // a login failure to the game.
                int platformId = obj.getInt("platformChanleId");
                String currentUserId = obj.getString("userId");
                String guid = obj.getString("guid");
                String sign = obj.getString("sign");
                // An empty userId is replaced by the SDK's current user id. If both are empty,
                // login is started again.
                if (TextUtils.isEmpty(currentUserId)) {
                    String id = KKKGameSdk.getInstance().getCurrentUserId(mActivity);
                    if (TextUtils.isEmpty(id)) {
                        // Posts Login so the login UI starts again, and Unity receives no result
                        // for this attempt.
                        mHandler.sendEmptyMessage(TKHandler.Login);
                        Log.d(TAG, "loginOnFinish uid is null");
                    } else {
                        // obj.put returns obj itself, so Unity receives the SDK payload with only
                        // userId changed. For example, "userId":"" becomes "userId":"u1" and the
                        // other three keys are kept.
                        SDKCallback.unityCallback4QSDK(SDKStatusCode.Login, SDKStatusCode.SUCCESS, obj.put("userId", id).toString());//login success
                    }
                } else {
                    // Forwards the raw data string instead of re-serializing obj, so Unity sees
                    // the payload exactly as the SDK sent it.
                    SDKCallback.unityCallback4QSDK(SDKStatusCode.Login, SDKStatusCode.SUCCESS, data);//login success
                }
            } catch (JSONException e) {
                e.printStackTrace();
                SDKCallback.unityCallback4QSDK(SDKStatusCode.Login, SDKStatusCode.FAIL, "");//login failed
            }
        }
        break;
        // This is handled exactly like code 0.
        case 1: {
            try {
                JSONObject obj = new JSONObject(data);
                int platformId = obj.getInt("platformChanleId");
                String currentUserId = obj.getString("userId");
                String guid = obj.getString("guid");
                String sign = obj.getString("sign");
                if (TextUtils.isEmpty(currentUserId)) {
                    String id = KKKGameSdk.getInstance().getCurrentUserId(mActivity);
                    if (TextUtils.isEmpty(id)) {
                        mHandler.sendEmptyMessage(TKHandler.Login);
                        Log.d(TAG, "loginOnFinish uid is null");
                    } else {
                        SDKCallback.unityCallback4QSDK(SDKStatusCode.Login, SDKStatusCode.SUCCESS, obj.put("userId", id).toString());//login success
                    }
                } else {
                    SDKCallback.unityCallback4QSDK(SDKStatusCode.Login, SDKStatusCode.SUCCESS, data);//login success
                }
            } catch (JSONException e) {
                e.printStackTrace();
                SDKCallback.unityCallback4QSDK(SDKStatusCode.Login, SDKStatusCode.FAIL, "");//login failed
            }
        }
        break;
        case 2: {
            // Code 2 passes the literal status 1 instead of one of the SDKStatusCode constants.
            SDKCallback.unityCallback4QSDK(SDKStatusCode.Login, 1, "");
        }
        break;
        default: {
            SDKCallback.unityCallback4QSDK(SDKStatusCode.Login, SDKStatusCode.FAIL, "");//login failed
        }
        break;
        }
    }

    @Override
    public void logoutOnFinish(int code, String message) {
        Log.d(TAG, "3k_" + "Q5MainActivity logoutOnFinish s: " + message + "; i: " + code);
        switch (code) {
        case 0:{
            //do nothing
        }
        break;
        case 1: {
            //do nothing
        }
        break;
        }
    }

    @Override
    public void chargeOnFinish(int code, String message) {
        Log.d(TAG, "chargeOnFinish: " + message + "(code: " + code + ")");
        switch (code) {
        case 0:{
            //do nothing
        }
        break;
        case 1: {
            //do nothing
        }
        break;
        }
    }

    @Override
    public void exitViewOnFinish(int code, String message) {
        Log.d(TAG, "3k_" + "Q5MainActivity exitViewOnFinish, s: " + message + "; i: " + code);
        switch (code) {
        case 0:{
            // Finishes the activity that was passed to the first GetInstance call.
            mActivity.finish();
        }
        break;
        case 1: {
            //do nothing
        }
        break;
        }
    }

    @Override
    public void reloginOnFinish(int code, String data) {
        Log.d(TAG, "3k_" + "Q5MainActivity ReloginOnFinish s: " + data + "; i: " + code);
        switch (code) {
        // Codes 0 and 3 both report a successful logout to Unity with the SDK's data. Code 4 sends
        // BackToLogin instead, and every other code, including 1, does nothing.
        case 0:{
        	SDKCallback.unityCallback4QSDK(SDKStatusCode.Logout, SDKStatusCode.SUCCESS, data);
        }
        break;
        case 1: {
            //do nothing
        }
        break;
        case 3: {
            SDKCallback.unityCallback4QSDK(SDKStatusCode.Logout, SDKStatusCode.SUCCESS, data);
        }
        break;
        case 4: {
            SDKCallback.unityCallback4QSDK(SDKStatusCode.BackToLogin, SDKStatusCode.SUCCESS, data);
        }
        break;
        }
    }

    @Override
    public void extendFunctionOnFinish(String name, String result) {
        //do nothing
    }
}
