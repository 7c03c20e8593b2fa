/*
 * Runs KKKGameSdk operations on this Handler's Looper thread, choosing the operation by the
 * Message.what codes declared below. Extra data travels in msg.obj, a JSON string for charge, role
 * logging and share, and in msg.arg1, the sub-type for role and event logging. Results of init,
 * login and similar flows arrive through TKSDKCallBack, which is registered in initSDK and may
 * post Init or Login messages back here. Results of the phone and real-name pages are sent to
 * Unity directly through SDKCallback.
 */
package com.privolin.game.kkk;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.kkk.gamesdk.KKKGameSdk;
import cn.kkk.gamesdk.api.KKKCallback;
import cn.kkk.gamesdk.base.entity.KKKGameChargeInfo;
import cn.kkk.gamesdk.base.entity.KKKGameInitInfo;
import cn.kkk.gamesdk.base.entity.KKKGameRoleData;
import cn.kkk.gamesdk.entry.CommonEvent;

import com.privolin.game.utils.SDKCallback;
import com.privolin.game.utils.SDKStatusCode;

public class TKHandler extends Handler {
	
	private static final String TAG = "unity";

	/**
	 * These are the Message.what values that handleMessage acts on. Any other value is ignored.
	 */
	public static final int Init = 0; 
	public static final int Login = 1; 
	public static final int ReLogin = 2; 
	public static final int Charge = 3; 
	public static final int LogRole = 4; 
	public static final int OpenGmPage = 5; 
	public static final int ShowPersonView = 6; 
	public static final int CheckBindPhone = 7; 
	public static final int BindPhone = 8;
	public static final int Logout = 9; 
	public static final int Share = 10;
	public static final int LogEvent = 11;

	private Activity mActivity = null;
	
	public TKHandler(Activity activity){
		mActivity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		Log.d(TAG, "3k_" + "Q5MainActivity handleMessage msg.what is: " + msg.what);
		switch (msg.what) {
		case Init: {
			initSDK();
		}
			break;
		case Login: {
			KKKGameSdk.getInstance().login(mActivity);
		}
			break;
		case ReLogin: {
			KKKGameSdk.getInstance().reLogin(mActivity);
		}
			break;
		case Logout: {
			// Logout makes no SDK call here. It only reports a successful logout to Unity.
			SDKCallback.unityCallback4QSDK(SDKStatusCode.Logout, SDKStatusCode.SUCCESS, "");
		}
			break;
		case OpenGmPage: {
			KKKGameSdk.getInstance().openGmPage(mActivity);
		}
			break;
		case ShowPersonView: {
			KKKGameSdk.getInstance().showPersonView(mActivity);
		}
			break;
		case Charge: {
			// msg.obj must be a String here, or the cast throws ClassCastException.
			_handleCharge((String) msg.obj);
		}
			break;
		case LogRole: {
			// arg1 selects create, login or level-up (1 to 3), and obj holds the role data as JSON
			// text.
			_handleLogRole(msg.arg1, (String) msg.obj);
		}
			break;
		case CheckBindPhone: {
			_checkBindPhone();
		}
			break;
		case BindPhone: {
			_bindPhone();
		}
			break;
		case Share: {
			_handleShare((String) msg.obj);
		}
		break;
		case LogEvent:{
			_handleLogEvent(msg.arg1);
		}
		default:
			break;
		}
		super.handleMessage(msg);
	}
	
	/**
	 * SDK初始化
	 */
	public void initSDK(){
		Log.d(TAG, "TKHandler init sdk");
		KKKGameInitInfo info = new KKKGameInitInfo();
		info.setLandScape(true);                    //是否横屏
		info.setFloatPosition(4);                   //float位置
		info.setXYLocation(0, 0.2f);              //初始位置（百分比）
		info.setRate(10);                           //震动检测灵敏度
		info.setProductName("元宝");               //余额的单位
		info.setDebug(false);                       //不开启调试log
		// TKSDKCallBack.GetInstance keeps its first instance. Later init calls, including the
		// retries it posts, therefore reuse the activity and handler it was first built with.
		KKKGameSdk.getInstance().init(mActivity, info, TKSDKCallBack.GetInstance(mActivity, this));
	}
	
	/**
	 * json_charge转形参
	 * @param param
	 */
	private void _handleCharge(String param) {
		KKKGameChargeInfo chargeInfo = TKUtil.json2ChargeData(param);
		KKKGameSdk.getInstance().charge(mActivity, chargeInfo);
	}
	
	/**
	 * json_logrole转形参
	 * @param type
	 * @param param
	 */
	private void _handleLogRole(int type, String param) {
		// The role data is converted before the type is checked. An unknown type still converts
		// param and then only logs.
		KKKGameRoleData extendData = TKUtil.json2ExtendData(param);
		switch (type) {
		case 1: { //logrole create
			KKKGameSdk.getInstance().roleCreate(mActivity, extendData);
		}
			break;
		case 2: { //logrole login
			KKKGameSdk.getInstance().roleLogin(mActivity, extendData);
		}
			break;
		case 3: { //logrole levelup
			KKKGameSdk.getInstance().roleLevelUpdate(mActivity, extendData);
		}
			break;
		default:
			Log.d(TAG, "wrong LogRole eventType(" + type + ")");
			break;
		}
	}
	
	/**
	 * 打开实名认证页面
	 */
	private void _bindPhone() {
		// This opens the real-name page. Its outcome is reported under SDKStatusCode.BindPhone,
		// the same code that _checkBindPhone uses.
		KKKGameSdk.getInstance().openRealNamePage(mActivity, 1, new KKKCallback() {
			@Override
			public void onSuccess(String result) {
				int age = (int) KKKGameSdk.getInstance().extendFunctionExecute(mActivity, "getUserAge", null);
				Log.i(TAG, "3k_" + "Q5MainActivity bindPhone onSuccess state" + result);
				// Only a result equal to "1" counts as success. Any other string reports FAIL.
				SDKCallback.unityCallback4QSDK(SDKStatusCode.BindPhone, result.equals("1")? SDKStatusCode.SUCCESS : SDKStatusCode.FAIL, "");
			}

			@Override
			public void onFailure(String message, int code) {
				Log.i(TAG, "3k_" + "Q5MainActivity bindPhone onFailure");
				SDKCallback.unityCallback4QSDK(SDKStatusCode.BindPhone, SDKStatusCode.FAIL, "");
			}
		});
	}
	
	/**
	 * 打开绑定手机页面
	 */
	private void _checkBindPhone() {
		// This opens the bind-phone page and applies the same BindPhone status and the same rule
		// that only "1" means success.
		KKKGameSdk.getInstance().openBindPhonePage(mActivity, new KKKCallback() {
			@Override
			public void onSuccess(String result) {
				Log.i(TAG, "3k_" + "Q5MainActivity checkBindPhone onSuccess state" + result);
				SDKCallback.unityCallback4QSDK(SDKStatusCode.BindPhone, result.equals("1")? SDKStatusCode.SUCCESS : SDKStatusCode.FAIL, "");
			}

			@Override
			public void onFailure(String message, int code) {
				Log.i(TAG, "3k_" + "Q5MainActivity checkBindPhone onFailure");
				SDKCallback.unityCallback4QSDK(SDKStatusCode.BindPhone, SDKStatusCode.FAIL, "");
			}
		});
	}
	
	private void _handleShare(String param) {
		// The share outcome is only logged. Unity gets no callback either way.
		KKKGameSdk.getInstance().extendFunctionExecute(
				mActivity,
				"share",
				param,
				new KKKCallback() {
			@Override
			public void onSuccess(String result) {
				Log.d(TAG,"分享回调成功");
			}
		
			@Override
			public void onFailure(String message, int code) {
				Log.d(TAG,"分享回调失败");
		
			}
		});
	}
	
	private void _handleLogEvent(int eventType) {
		// Types 1 to 3 report the game's init-start, init-done and login-done events to the SDK.
		// Any other value is only logged.
		switch (eventType) {
		case 1:
		{
			KKKGameSdk.getInstance().onEvent(mActivity, CommonEvent.SDK_EVENT_GAME_INIT_BEFORE, null);
		}
			break;
		case 2:
		{
			KKKGameSdk.getInstance().onEvent(mActivity, CommonEvent.SDK_EVENT_GAME_INIT_OK, null);
		}
			break;
		case 3:
		{
			KKKGameSdk.getInstance().onEvent(mActivity, CommonEvent.SDK_EVENT_GAME_LOGIN_OK, null);
		}
			break;
		default:
			Log.d(TAG, "wrong LogRole eventType(" + eventType + ")");
			break;
		}
	}
}
