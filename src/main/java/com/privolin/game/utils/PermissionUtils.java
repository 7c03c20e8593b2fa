/*
 * Runs the runtime permission flow for an Activity and reports to Unity only when every requested
 * permission is held. requestPermission takes indices into the three parallel tables below and
 * checks each permission. It then shows one of two dialogs. If a permission was already asked once
 * and the system will no longer prompt for it, the dialog sends the user to app settings.
 * Otherwise it shows an explanation dialog whose button calls ActivityCompat.requestPermissions.
 * requestPermissionsResult handles the system's answer: it records each permission as asked in
 * shared preferences, then makes the same three-way choice. checkRecordPermission is a separate
 * microphone check that does not touch this flow.
 */
package com.privolin.game.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    private static final String TAG = "PermissionUtils";

    /**
     * Index i in this array, permissionsHint and permissions always describes the same permission,
     * and callers pass these indices as strings, so all three must be reordered together.
     */
    private static final String[] requestPermissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.CAMERA,
            Manifest.permission.BODY_SENSORS,
            Manifest.permission.READ_SMS};

    /**
     * Explanation text shown under each permission's bold title in dialogs, in requestPermissions
     * order.
     */
    private static final String[] permissionsHint = {
            "为了识别您的设备以创建访客帐户，请允许访问“电话”",
            "为了在设备上保存更多的游戏数据，请允许访问“存储”。",
            "为了使用您的设备录制音频信息，请允许访问“音频录制”。",
            "为了获取手机联系信息，请允许访问“联系人”。",
            "为了让玩家的位置进行匹配和沟通，请允许访问“位置”。",
            "为了阅读推送消息和设置计时功能的电话日历，请允许访问“日历”。",
            "为了让玩家拍照并分享照片，请允许使用“相机”。",
            "为了模拟游戏的重力加速度，请允许使用“传感器”。",
            "为了快速获取验证码，请允许访问“短信”。"};
    /**
     * Display titles in requestPermissions order.
     */
    private static final String[] permissions = {
            "电话权限",
            "存储权限",
            "音频录制权限",
            "联系人权限",
            "位置访问权限",
            "日历权限",
            "相机权限",
            "传感器权限",
            "短信权限"};

    /**
     * Preferences file keyed by permission string. A missing key reads as true, meaning the
     * permission was never asked. requestPermissionsResult stores false for every permission the
     * system reported on.
     */
    private static final String SharePrefencesStr = "permissionIsFirstSetList";

    // 权限申请回调中，返回值Permission被拒绝
    private static int getPermissionIndex(String requestPermission) {
        // Case-insensitive linear match; for example READ_SMS gives 8, and a permission outside
        // the table gives -1.
        for (int i = 0; i < requestPermissions.length; i++) {
            if (requestPermission.equalsIgnoreCase(requestPermissions[i])) {
                return i;
            }
        }

        return -1;
    }

    /**
     * @param permissions requestPermissions中的下标（字符串形式）
     */
    public static void requestPermission(final Activity activity, String[] permissions) {
        if (activity == null) {
            return;
        }

        boolean goSetting = false;
        ArrayList<Integer> reqPenmissions = new ArrayList<>();

        Log.i(TAG, "Build.VERSION.SDK_INT:" + Build.VERSION.SDK_INT);

        // 6.0 才用动态权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onGrantedAll();
            return;
        }

        for (int i = 0; i < permissions.length; ++i) {
            // Each entry must be a decimal index from 0 to 8; for example "6" selects CAMERA.
            int permission = Integer.parseInt(permissions[i]);
            String strPermission = requestPermissions[permission];
            int grantPermission = -1;

            try {
                grantPermission = ActivityCompat.checkSelfPermission(activity, strPermission);
            } catch (RuntimeException e) {
                // A failed check ends the call with no dialog and no report to Unity.
                Log.e(TAG, "RuntimeException:" + e.getMessage());
                return;
            }

            if (grantPermission != PackageManager.PERMISSION_GRANTED) {
                reqPenmissions.add(permission);
                // Stays true until requestPermissionsResult has stored false, i.e. until the
                // system dialog has been shown for this permission at least once.
                boolean isFirstSet = activity.getApplication().getSharedPreferences(SharePrefencesStr, Context.MODE_PRIVATE).getBoolean(strPermission, true);

                // Asked before and no rationale due means the user chose not to be asked again, so
                // the system dialog would not appear. One such permission is enough to route every
                // missing permission to settings.
                if (!isFirstSet && !ActivityCompat.shouldShowRequestPermissionRationale(activity, strPermission)) {
                    goSetting = true;
                }
            }
        }

        // Settings dialog wins over the explanation dialog, which wins over success. For example,
        // CAMERA permanently denied plus storage never asked sets goSetting, and the settings
        // dialog lists both.
        if (goSetting) {
            openSettingActivity(activity, true, reqPenmissions);
        } else if (0 < reqPenmissions.size()) {
            showNotice(activity, reqPenmissions, false);
        } else {
            onGrantedAll();
        }
    }

    /**
     * Android Permission回调
     *
     * @param requestCode  请求码（仅用于日志）
     * @param permissions  权限组
     * @param grantResults 回调结果
     */
    public static void requestPermissionsResult(final Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (activity == null) {
            return;
        }

        Log.i(TAG, "onRequestPermissionsResult requestCode:" + requestCode + ",permissions:" + permissions.toString() + ",grantResults:" + grantResults.toString() + ",length:" + grantResults.length);

        // Marks each reported permission as asked before deciding, so a later requestPermission
        // can tell a first request from a permanent denial; commit writes synchronously.
        SharedPreferences.Editor prefEdit = activity.getApplication().getSharedPreferences(SharePrefencesStr, Context.MODE_PRIVATE).edit();

        for (int i = 0; i < permissions.length; ++i) {
            prefEdit.putBoolean(permissions[i], false);
        }

        prefEdit.commit();

        boolean goSetting = false;

        //未授权的权限为空，表示都授权了
        ArrayList<Integer> nonGrantedPermissions = new ArrayList<>();
        // Stops at the first denial the system will no longer prompt for. The list may then be
        // incomplete, but that path does not use it.
        for (int n = 0; n < grantResults.length; ++n) {
            if (grantResults[n] != PackageManager.PERMISSION_GRANTED) {
                // Converted back to a table index so showNotice can look up the permission's title
                // and hint.
                nonGrantedPermissions.add(getPermissionIndex(permissions[n]));

                //false是选择以后不再提醒的选项
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[n])) {
                    goSetting = true;
                    break;
                }
            }
        }

        if (goSetting) {
            // Uses the fixed generic message, so no permission list is needed.
            openSettingActivity(activity, false, null);
        } else if (0 < nonGrantedPermissions.size()) {
            // hintPermission true gives generic text with retry and quit buttons instead of
            // per-permission explanations.
            showNotice(activity, nonGrantedPermissions, true);
        } else {
            onGrantedAll();
        }
    }

    /**
     * When beforeGrant is true, builds HTML with a bold title and hint per given index. When
     * false, uses a fixed message and ignores the list. Either way, the positive button opens
     * settings and the negative one ends the process.
     */
    private static void openSettingActivity(final Activity activity, boolean beforeGrant, ArrayList<Integer> requestPermissions) {
        String message;
        if (beforeGrant) {
            message = "";
            for (int perm : requestPermissions) {
                message += String.format("<b>%s</b><br/>%s<br/><br/>", PermissionUtils.permissions[perm], PermissionUtils.permissionsHint[perm]);
            }
        } else {
            message = "游戏需要获取必要的权限才可继续，请重新获取权限。";
        }

        showMessage(activity, message, "提示", "前往设置", "关闭游戏", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goSetting(activity);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // System.exit ends the whole process, not only this Activity.
                System.exit(0);
            }
        });
    }

    // 跳转到应用详情设置页，然后退出游戏
    private static void goSetting(Activity activity) {
        // Opens this package's application details page, then exits right away, so the game never
        // waits for the user to return.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
        System.exit(0);
    }

    private static void onGrantedAll() {
        Log.d(TAG, "onGrantedAll");
        // Event 0 with status PERMISSION_GRANTED (1001) is the only success signal this class
        // sends.
        SDKCallback.unityCallback4QOther(0, SDKStatusCode.PERMISSION_GRANTED, "permissions are all granted");
    }

    /**
     * On a first request (hintPermission false), lists each missing permission's title and hint
     * and offers only OK. After a denial, shows generic text with retry and quit. Either way, the
     * positive button re-requests exactly the permissions passed in.
     */
    private static void showNotice(final Activity activity, ArrayList<Integer> notGrantedPermission, boolean hintPermission) {
        Log.i(TAG, "showNotice: " + notGrantedPermission.size());
        String message = "";
        if (hintPermission) {
            message = "游戏需要获取必要的权限才可继续，请重新获取权限。";
        }


        //创建监听
        DialogInterface.OnClickListener yesListener = null;
        String sureBtn;
        String closeBtn;
        if (hintPermission) {
            sureBtn = "获取权限";
            closeBtn = "关闭游戏";
        } else {
            sureBtn = "OK";
            closeBtn = null;
        }

        List requestPermissionNames = new ArrayList();
        for (int i = 0; i < notGrantedPermission.size(); i++) {
            int index = notGrantedPermission.get(i);
            if (!hintPermission) {
                message += String.format("<b>%s</b><br/>%s<br/><br/>", PermissionUtils.permissions[index], PermissionUtils.permissionsHint[index]);
            }
            requestPermissionNames.add(PermissionUtils.requestPermissions[index]);
        }


        final String[] arr = (String[]) requestPermissionNames.toArray(new String[requestPermissionNames.size()]);
        yesListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // requestPermissionsResult only logs the request code, so 121 is not matched
                // anywhere here.
                ActivityCompat.requestPermissions(activity, arr, 121);
            }
        };

        DialogInterface.OnClickListener noListener = null;
        if (hintPermission) {
            noListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    System.exit(0);
                }
            };
        }


        // A null closeBtn means no negative button, and since the dialog cannot be cancelled, OK
        // is the only way out.
        showMessage(activity, message, "提示", sureBtn, closeBtn, yesListener, noListener);
    }

    /**
     * Builds a non-cancelable dialog from HTML text; the negative button exists only when btnNo is
     * non-null, and it is drawn gray.
     */
    private static void showMessage(Activity activity, String msg, String title, String btnYes, String btnNo, DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        Spanned spanned = null;
        // The flagged overload is used above API 24; the single-argument form is used on 24 and
        // below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(msg);
        }
        builder.setMessage(spanned).setTitle(title).setCancelable(false).setPositiveButton(btnYes, yesListener);

        if (null != btnNo) {
            builder.setNegativeButton(btnNo, noListener);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton is read after show(), and it returns null when no negative button was set.
        Button button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (button != null) {
            button.setTextColor(Color.GRAY);
        }
    }

    /**
     * 用于不检查就录音的手机
     *
     * @return 是否能正常录音
     */
    private static boolean checkAudioPermission() {
        // Probes the microphone by really recording. Failing to start, not reaching the RECORDING
        // state, or reading no samples all mean no access, and the recorder is released on every
        // path.
        final int SAMPLE_RATE_IN_HZ = 44100;
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, SAMPLE_RATE_IN_HZ,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 100);
        short[] buffer = new short[bufferSize];

        try {
            audioRecord.startRecording();
        } catch (Exception e) {
            audioRecord.release();
            Log.d(TAG, "checkAudioPermission无法进入录音初始状态");
            return false;
        }

        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.stop();
            audioRecord.release();
            Log.d(TAG, "checkAudioPermission录音机被占用");
            return false;
        } else {
            // One read of the minimum buffer length; a result of 0 or a negative error code yields
            // false.
            int readSize = audioRecord.read(buffer, 0, buffer.length);
            if (readSize <= 0) {
                audioRecord.stop();
                audioRecord.release();
                Log.d(TAG, "checkAudioPermission1录音的结果为空");
                return false;
            } else {
                audioRecord.stop();
                audioRecord.release();
                return true;
            }
        }
    }

    public static boolean checkRecordPermission(Activity activity) {
        PackageManager pm = activity.getPackageManager();

        // From API 23 the granted state is asked of PackageManager; older versions fall back to
        // the live recording probe.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return pm.checkPermission(Manifest.permission.RECORD_AUDIO, activity.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        } else {
            Log.d(TAG, "use checkAudioPermission for below SDK 23");
            return checkAudioPermission();
        }
    }
}
