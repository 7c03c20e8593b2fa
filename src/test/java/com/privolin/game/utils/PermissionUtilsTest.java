/*
 * Runs PermissionUtils on a started activity. requestPermission takes permission indexes as
 * strings; the expectations show that 2 is RECORD_AUDIO and 6 is CAMERA. When all requested
 * permissions are held it reports to the game on the QOther channel. Otherwise it explains the
 * missing ones in a dialog whose button either requests them again or goes to settings.
 */
package com.privolin.game.utils;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.privolin.game.GameRun;
import com.privolin.game.Q5MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {
    private static final String ALL_GRANTED =
            "GameManager.OnQOtherCallback {\"event\":0,\"code\":1001,\"message\":\"permissions are all granted\"}";
    /**
     * The dialog text expected after a denial, whichever button is offered.
     */
    private static final String RETRY = "游戏需要获取必要的权限才可继续，请重新获取权限。";
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    private static final String AUDIO = Manifest.permission.RECORD_AUDIO;

    private Q5MainActivity activity;

    @Before
    public void start() {
        activity = new GameRun().activity;
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    private static String positiveButton() {
        return dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString();
    }

    @Test
    public void allGrantedIsReportedToTheGame() {
        shadowOf(activity.getApplication()).grantPermissions(PHONE, AUDIO);
        // With both held, no dialog is shown and the report is sent at once.
        PermissionUtils.requestPermission(activity, new String[] {"0", "2"});

        assertEquals(asList(ALL_GRANTED), GameRun.game());
    }

    @Test
    public void missingPermissionsAreExplainedThenRequested() {
        shadowOf(activity.getApplication()).grantPermissions(PHONE);
        PermissionUtils.requestPermission(activity, new String[] {"0", "2", "6"});

        // One block per missing permission, a title line then a reason, with blocks separated by a
        // blank line and in index order; the granted phone permission is left out.
        assertEquals("音频录制权限\n为了使用您的设备录制音频信息，请允许访问“音频录制”。\n\n"
                + "相机权限\n为了让玩家拍照并分享照片，请允许使用“相机”。", message().trim());
        assertEquals("OK", positiveButton());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        GameRun.idle();
        // Clicking OK requests only the missing permissions, audio before camera, and nothing is
        // reported until a result comes back.
        assertArrayEquals(new String[] {AUDIO, Manifest.permission.CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(GameRun.game().isEmpty());
    }

    @Test
    public void aPermissionRequestedBeforeAndNowWithoutRationaleGoesToSettings() {
        // A false value in permissionIsFirstSetList marks the permission as asked before. With no
        // rationale to show, the system will not ask again, so the dialog offers settings.
        activity.getApplication().getSharedPreferences("permissionIsFirstSetList", Context.MODE_PRIVATE)
                .edit().putBoolean(AUDIO, false).commit();
        PermissionUtils.requestPermission(activity, new String[] {"2"});

        assertEquals("前往设置", positiveButton());
        assertTrue(message().startsWith("音频录制权限"));
    }

    @Test
    public void aRequestResultWithAllGrantedIsReported() {
        // The result path, entered through the activity as the system would call it.
        activity.onRequestPermissionsResult(121, new String[] {PHONE, AUDIO},
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        assertEquals(asList(ALL_GRANTED), GameRun.game());
    }

    @Test
    public void aDenialWithRationaleAsksAgainAndOneWithoutGoesToSettings() {
        // With a rationale the dialog asks for the permission again; with none, the same message
        // offers settings. Neither denial reaches the game.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(AUDIO, true);
        activity.onRequestPermissionsResult(121, new String[] {PHONE, AUDIO},
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(RETRY, message());
        assertEquals("获取权限", positiveButton());

        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(AUDIO, false);
        activity.onRequestPermissionsResult(121, new String[] {AUDIO}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(RETRY, message());
        assertEquals("前往设置", positiveButton());
        assertTrue(GameRun.game().isEmpty());
    }

    @Test
    public void recordPermissionFollowsTheRecordAudioGrant() {
        assertTrue(PermissionUtils.checkRecordPermission(activity));

        // Robolectric grants each permission the app asks for: one it does not ask for is not held.
        PackageInfo app = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        app.requestedPermissions[asList(app.requestedPermissions).indexOf(AUDIO)] = null;
        assertFalse(PermissionUtils.checkRecordPermission(activity));
    }
}
