/*
 * Checks SDKCallback's three channels, QSDK, QOther and Push. Each message is logged under Unity
 * as object.method followed by a JSON of event, code and message. The target names can be changed,
 * and a null name silences its channel.
 */
package com.privolin.game.utils;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privolin.game.GameRun;
import com.privolin.game.baidu.BaiduUtil;
import com.privolin.game.kkk.TKUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDKCallbackTest {
    @After
    public void restoreTargets() {
        // The targets are static and outlive a test, so they are reset to the defaults that
        // eachChannelReachesItsDefaultTarget expects.
        SDKCallback.SetObjectName("GameManager", "OnQSDKCallbackFromPlatform");
        SDKCallback.SetObjectAndMethodName4QOther("GameManager", "OnQOtherCallback");
        SDKCallback.SetObjectAndMethodName4Push("PushManager", "OnPushCallback");
    }

    private static void sendOnEachChannel() {
        SDKCallback.unityCallback4QSDK(1, 0, "sdk");
        SDKCallback.unityCallback4QOther(0, 1001, "other");
        SDKCallback.unityCallback4Push(1, -1, "push");
    }

    @Test
    public void eachChannelReachesItsDefaultTarget() {
        sendOnEachChannel();

        assertEquals(asList(
                "GameManager.OnQSDKCallbackFromPlatform {\"event\":1,\"code\":0,\"message\":\"sdk\"}",
                "GameManager.OnQOtherCallback {\"event\":0,\"code\":1001,\"message\":\"other\"}",
                "PushManager.OnPushCallback {\"event\":1,\"code\":-1,\"message\":\"push\"}"), GameRun.game());
    }

    @Test
    public void settersRetargetTheirChannel() {
        // TKUtil.SetObjectName and BaiduUtil.SetObjectName retarget the QSDK and Push channels,
        // just as SDKCallback's own setters do.
        TKUtil.SetObjectName("Login", "OnSdk");
        SDKCallback.SetObjectAndMethodName4QOther("Permissions", "OnOther");
        BaiduUtil.SetObjectName("Push", "OnPush");

        sendOnEachChannel();

        assertEquals(asList(
                "Login.OnSdk {\"event\":1,\"code\":0,\"message\":\"sdk\"}",
                "Permissions.OnOther {\"event\":0,\"code\":1001,\"message\":\"other\"}",
                "Push.OnPush {\"event\":1,\"code\":-1,\"message\":\"push\"}"), GameRun.game());
    }

    @Test
    public void aNullNameStopsItsChannel() {
        // One null name is enough: QSDK loses only its object, QOther only its method.
        SDKCallback.SetObjectName(null, "OnQSDKCallbackFromPlatform");
        SDKCallback.SetObjectAndMethodName4QOther("GameManager", null);
        SDKCallback.SetObjectAndMethodName4Push(null, null);

        sendOnEachChannel();

        // Nothing is logged at all, so a silenced channel drops the message rather than sending it
        // elsewhere.
        assertTrue(GameRun.game().isEmpty());
    }
}
