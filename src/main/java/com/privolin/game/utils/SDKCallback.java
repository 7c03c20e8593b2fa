/*
 * Forwards events to Unity as a JSON string with event, code and message keys, sent through
 * UnityPlayer.UnitySendMessage on one of three channels: push, QOther and QSDK. Each channel keeps
 * its target object name and method name in mutable static fields that the setters replace. A
 * channel with a null name sends nothing, and a JSON error is printed and the message dropped.
 */
package com.privolin.game.utils;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKCallback
{
  /**
   * Defaults apply until a setter is called; QOther and QSDK start on the same object.
   */
  private static String objectNameOfPush = "PushManager";
  private static String methodNameOfPush = "OnPushCallback";
  private static String objectNameOfQOther = "GameManager";
  private static String methodNameOfQOther = "OnQOtherCallback";
  private static String objectNameOfQSDK = "GameManager";
  private static String methodNameOfQSDK = "OnQSDKCallbackFromPlatform";
  private static final String TAG = "Q5MainActivity";

  public static void SetObjectAndMethodName4Push(String objectName, String methodName)
  {
    objectNameOfPush = objectName;
    methodNameOfPush = methodName;
  }

  public static void SetObjectAndMethodName4QOther(String objectName, String methodName)
  {
    objectNameOfQOther = objectName;
    methodNameOfQOther = methodName;
  }

  /**
   * Despite its generic name, this sets the QSDK channel.
   */
  public static void SetObjectName(String objectName, String methodName)
  {
    objectNameOfQSDK = objectName;
    methodNameOfQSDK = methodName;
  }

  public static void unityCallback4Push(int eventCode, int statusCode, String message) {
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("event", eventCode);
      jsonObject.put("code", statusCode);
      jsonObject.put("message", message);

      // Setting either name to null silences this channel.
      if ((objectNameOfPush != null) && (methodNameOfPush != null)) {
        UnityPlayer.UnitySendMessage(objectNameOfPush, methodNameOfPush, jsonObject.toString()); }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public static void unityCallback4QOther(int eventCode, int statusCode, String message)
  {
    try
    {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("event", eventCode);
      jsonObject.put("code", statusCode);
      jsonObject.put("message", message);
      String json = jsonObject.toString();
      if ((objectNameOfQOther != null) && (methodNameOfQOther != null))
      {
        Log.d(TAG, "OnQOtherCallback json is: " + json + " ObjectName: " + objectNameOfQOther + " methodName: " + methodNameOfQOther);
        // UnitySendMessage takes the target object name, the method name and a single string
        // argument.
        UnityPlayer.UnitySendMessage(objectNameOfQOther, methodNameOfQOther, json);
      }
    }
    catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public static void unityCallback4QSDK(int eventCode, int statusCode, String message)
  {
    try
    {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("event", eventCode);
      jsonObject.put("code", statusCode);
      jsonObject.put("message", message);
      String jsonStr = jsonObject.toString();
      if ((objectNameOfQSDK != null) && (methodNameOfQSDK != null))
      {
        Log.d(TAG, "OnQSDkCallback json is: " + jsonStr + " ObjectName: " + objectNameOfQSDK + " methodName: " + methodNameOfQSDK);
        UnityPlayer.UnitySendMessage(objectNameOfQSDK, methodNameOfQSDK, jsonStr);
      }
    }
    catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
