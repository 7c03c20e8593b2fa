/*
 * Plain stand-in for the game SDK (sign-in, billing, account pages): the result callback of its
 * page and extension calls.
 */
package cn.kkk.gamesdk.api;

public interface KKKCallback {
    void onSuccess(String result);

    void onFailure(String message, int code);
}
