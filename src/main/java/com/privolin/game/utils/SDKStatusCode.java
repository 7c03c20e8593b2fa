/*
 * Integer event and status codes sent to Unity. Values repeat across groups (Cancel, PushInit and
 * Login are all 1), so a code only has meaning together with its event.
 */
package com.privolin.game.utils;

public class SDKStatusCode
{
    public static final int SUCCESS = 0;
    public static final int FAIL = -1;

    /**
     * Status that PermissionUtils sends once every permission is held.
     */
    public static final int PERMISSION_GRANTED = 1001;

    public static final int Cancel = 1;
    public static final int QQ = 2;
    public static final int WECHAT = 1;

    public static final int SHARE_REQUEST_CODE = 10001;

    public static final int PushInit = 1;

    public static final int Login = 1;
    public static final int Logout = 2;
    public static final int BindPhone = 7;
    public static final int LocalShare = 8;
    public static final int BackToGame = 10;
    public static final int RealName = 9;
    public static final int AgreementInfo = 15;
    public static final int BackToLogin = 14;
}
