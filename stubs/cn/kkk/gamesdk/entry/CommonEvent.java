/*
 * Plain stand-in for the game SDK (sign-in, billing, account pages): the names of the events the
 * game reports through onEvent.
 */
package cn.kkk.gamesdk.entry;

public class CommonEvent {
    public static final String SDK_EVENT_GAME_INIT_BEFORE = "game_init_before";
    public static final String SDK_EVENT_GAME_INIT_OK = "game_init_ok";
    public static final String SDK_EVENT_GAME_LOGIN_OK = "game_login_ok";
}
