/*
 * Plain stand-in for the game SDK's WeChat entry page: WeChat itself is not rebuilt, so the page
 * only logs the intent it was started with.
 */
package cn.kkk.gamesdk.channel.impl.k3.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class KKKWXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("KKKGameSdk", "WeChat entry " + getIntent());
    }
}
