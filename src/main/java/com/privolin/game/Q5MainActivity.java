/*
 * Connects the game to its SDKs. onCreate creates the ThinkingAnalytics shared instance and then a
 * TKHandler. SendMessageToSDK turns each game request into a message for that handler, and
 * permission results are passed on to PermissionUtils.
 */
package com.privolin.game;

import android.app.Activity;
import android.os.Bundle;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.privolin.game.kkk.TKHandler;
import com.privolin.game.utils.PermissionUtils;
import com.ralmero.kkkwan.R;

/**
 * The game's activity: it sets up analytics and hands the game's SDK requests to TKHandler.
 */
public class Q5MainActivity extends Activity {
    private TKHandler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ThinkingAnalyticsWrap gets its instance here, so its calls need an activity created
        // first, as the tests arrange with new GameRun().
        ThinkingAnalyticsWrap.instance = ThinkingAnalyticsSDK.sharedInstance(this,
                getString(R.string.ta_app_id), getString(R.string.ta_server_url));
        mHandler = new TKHandler(this);
    }

    /**
     * Called by the game: what is one of TKHandler's constants, arg1 its subtype and json its data.
     */
    public void SendMessageToSDK(int what, int arg1, String json) {
        // This only queues the message, and TKHandler runs it later on its looper, so the caller
        // sees no result on return; arg2 is always 0.
        mHandler.obtainMessage(what, arg1, 0, json).sendToTarget();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
