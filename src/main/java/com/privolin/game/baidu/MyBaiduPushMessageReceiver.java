package com.privolin.game.baidu;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the cloud push callbacks. Only onBind changes stored state; the other callbacks only
 * log.
 */
public class MyBaiduPushMessageReceiver extends PushMessageReceiver {

    /**
     * 调用PushManager.startWork后，sdk将对push
     * server发起绑定请求，这些请求是否成功以及对应的信息该方法会返回.
     * 
     * @param context
     *            BroadcastReceiver的执行Context
     * @param errorCode
     *            绑定接口返回值，0 - 成功
     * @param appid
     *            应用id. errorCode非0时为null
     * @param userId
     *            应用user id. errorCode非0时为null
     * @param channelId
     *            应用channel id. errorCode非0时为null
     * @param requestId
     *            向服务端发起的请求id. 在追查问题时有用；
     */
  @Override
  public void onBind(Context context, int errorCode, String appid,
      String userId, String channelId, String requestId) {
    String responseString = "onBind errorCode=" + errorCode
        + " appid=" + appid + " userId=" + userId + " channelId="
        + channelId + " requestId=" + requestId;
    Log.d(BaiduUtil.TAG, responseString);
    
    String packageName = context.getApplicationContext().getPackageName();
    Log.d(BaiduUtil.TAG, "packageName is: " + packageName);
    
    // This is the file Unity keeps PlayerPrefs in, so the game can read baiduPushChannelId from
    // it.
    SharedPreferences mySharedPreferences =
	       context.getApplicationContext().getSharedPreferences(packageName + ".v2.playerprefs",
	       Context.MODE_PRIVATE); 
   SharedPreferences.Editor editor= mySharedPreferences.edit();
    // On failure an empty string overwrites any earlier channel id, so an old id is never left
    // after a failed bind.
    if (errorCode == 0) {
    	Log.d(BaiduUtil.TAG, "绑定成功");
    	editor.putString("baiduPushChannelId", channelId);
    } else {
    	Log.d(BaiduUtil.TAG, "绑定失败");
    	editor.putString("baiduPushChannelId", "");
    }
    // commit writes synchronously, so the value is on disk before the receiver returns.
    editor.commit();
  }
  
  /**
	 * 接收透传消息的函数。
	 * 
	 * @param context
	 *          上下文
	 * @param message
	 *          推送的消息
	 * @param customContentString
	 *          自定义内容,为空或者json字符串
	 */
  @Override
  public void onMessage(Context context, String message,
      String customContentString) {
    String messageString = "透传消息 onMessage=\"" + message
        + "\" customContentString=" + customContentString;
    Log.d(BaiduUtil.TAG, messageString);

    // 自定义内容获取方式，mykey和myvalue对应透传消息推送时自定义内容中设置的键和值
    if (!TextUtils.isEmpty(customContentString)) {
      JSONObject customJson = null;
      try {
        customJson = new JSONObject(customContentString);
        String myvalue = null;
        // isNull is true both for a missing key and for an explicit JSON null, so getString is not
        // reached for either.
        if (!customJson.isNull("mykey")) {
          myvalue = customJson.getString("mykey");
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  /**
	 * 接收通知到达的函数。
	 * 
	 * @param context
	 *          上下文
	 * @param title
	 *          推送的通知的标题
	 * @param description
	 *          推送的通知的描述
	 * @param customContentString
	 *          自定义内容，为空或者json字符串
	 */
  @Override
  public void onNotificationArrived(Context context, String title,
      String description, String customContentString) {
    String notifyString = "通知到达 onNotificationArrived  title=\"" + title
        + "\" description=\"" + description + "\" customContent="
        + customContentString;
    Log.d(BaiduUtil.TAG, notifyString);

    // 自定义内容获取方式，mykey和myvalue对应通知推送时自定义内容中设置的键和值
    if (!TextUtils.isEmpty(customContentString)) {
      JSONObject customJson = null;
      try {
        customJson = new JSONObject(customContentString);
        String myvalue = null;
        if (!customJson.isNull("mykey")) {
          myvalue = customJson.getString("mykey");
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  /**
	 * 接收通知点击的函数。
	 * 
	 * @param context
	 *          上下文
	 * @param title
	 *          推送的通知的标题
	 * @param description
	 *          推送的通知的描述
	 * @param customContentString
	 *          自定义内容，为空或者json字符串
	 */
  @Override
  public void onNotificationClicked(Context context, String title,
      String description, String customContentString) {
    String notifyString = "通知点击 onNotificationClicked title=\"" + title
        + "\" description=\"" + description + "\" customContent="
        + customContentString;
    Log.d(BaiduUtil.TAG, notifyString);

    // 自定义内容获取方式，mykey和myvalue对应通知推送时自定义内容中设置的键和值
    if (!TextUtils.isEmpty(customContentString)) {
      JSONObject customJson = null;
      try {
        customJson = new JSONObject(customContentString);
        String myvalue = null;
        if (!customJson.isNull("mykey")) {
          myvalue = customJson.getString("mykey");
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }
  
  /**
	 * setTags() 的回调函数。
	 * 
	 * @param context
	 *          上下文
	 * @param errorCode
	 *          错误码。0表示某些tag已经设置成功；非0表示所有tag的设置均失败。
	 * @param successTags
	 *          设置成功的tag
	 * @param failTags
	 *          设置失败的tag
	 * @param requestId
	 *          分配给对云推送的请求的id
	 */
  @Override
  public void onSetTags(Context context, int errorCode,
      List<String> successTags, List<String> failTags, String requestId) {
    String responseString = "onSetTags errorCode=" + errorCode
        + " successTags=" + successTags + " failTags=" + failTags
        + " requestId=" + requestId;
    Log.d(BaiduUtil.TAG, responseString);
  }
  
  /**
	 * delTags() 的回调函数。
	 * 
	 * @param context
	 *          上下文
	 * @param errorCode
	 *          错误码。0表示某些tag已经删除成功；非0表示所有tag均删除失败。
	 * @param successTags
	 *          成功删除的tag
	 * @param failTags
	 *          删除失败的tag
	 * @param requestId
	 *          分配给对云推送的请求的id
	 */
  @Override
  public void onDelTags(Context context, int errorCode,
      List<String> successTags, List<String> failTags, String requestId) {
    String responseString = "onDelTags errorCode=" + errorCode
        + " successTags=" + successTags + " failTags="
        + failTags + " requestId=" + requestId;
    Log.d(BaiduUtil.TAG, responseString);
  }
  
  /**
	 * listTags() 的回调函数。
	 * 
	 * @param context
	 *          上下文
	 * @param errorCode
	 *          错误码。0表示列举tag成功；非0表示失败。
	 * @param tags
	 *          当前应用设置的所有tag。
	 * @param requestId
	 *          分配给对云推送的请求的id
	 */
  @Override
  public void onListTags(Context context, int errorCode, List<String> tags,
      String requestId) {
    String responseString = "onListTags errorCode=" + errorCode + " tags="
        + tags;
    Log.d(BaiduUtil.TAG, responseString);
  }

  /**
	 * PushManager.stopWork() 的回调函数。
	 * 
	 * @param context
	 *          上下文
	 * @param errorCode
	 *          错误码。0表示从云推送解绑定成功；非0表示失败。
	 * @param requestId
	 *          分配给对云推送的请求的id
	 */
  @Override
  public void onUnbind(Context context, int errorCode, String requestId) {
    String responseString = "onUnbind errorCode=" + errorCode
        + " requestId = " + requestId;
    Log.d(BaiduUtil.TAG, responseString);
    
    // 解绑定成功
    if (errorCode == 0) {
    	Log.d(BaiduUtil.TAG, "解绑成功");
    }
  }
  
}
