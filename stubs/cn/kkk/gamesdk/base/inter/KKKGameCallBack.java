/*
 * Plain stand-in for the game SDK (sign-in, billing, account pages): the callback that init hands
 * to the SDK, through which it reports each flow's code and data.
 */
package cn.kkk.gamesdk.base.inter;

public interface KKKGameCallBack {
    void initOnFinish(int code, String message);

    void loginOnFinish(int code, String data);

    void logoutOnFinish(int code, String message);

    void chargeOnFinish(int code, String message);

    void exitViewOnFinish(int code, String message);

    void reloginOnFinish(int code, String data);

    void extendFunctionOnFinish(String name, String result);
}
