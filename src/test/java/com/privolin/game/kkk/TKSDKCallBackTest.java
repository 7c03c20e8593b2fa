/*
 * Calls the registered TKSDKCallBack directly with the codes and payloads the SDK could send. It
 * then checks what the game and KKKGameSdk see. Each test starts from a successful Init.
 */
package com.privolin.game.kkk;

import static com.privolin.game.GameRun.game;
import static com.privolin.game.GameRun.idle;
import static com.privolin.game.GameRun.sdk;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.kkk.gamesdk.KKKGameSdk;

import com.privolin.game.GameRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the SDK's answers reach the game, given as the SDK gives them. */
@RunWith(RobolectricTestRunner.class)
public class TKSDKCallBackTest {
    private static final String QSDK = "GameManager.OnQSDKCallbackFromPlatform ";

    private GameRun run;
    private TKSDKCallBack callBack;

    @Before
    public void startAndInit() {
        run = new GameRun().send(TKHandler.Init, 0, null);
        // This is the callback registered during this run's Init, since GameRun cleared the
        // previous one.
        callBack = TKSDKCallBack.mInstance;
    }

    @Test
    public void aFailedInitIsRetriedThreeTimesInTheProcess() {
        // Trace: each failure posts a retry, and idle runs it. KKKGameSdk answers every retried
        // init with success, yet the fourth failure gets no retry. So the first init plus 3
        // retries gives 4, and the retry count survives the successes in between.
        for (int i = 0; i < 4; i++) {
            callBack.initOnFinish(-1, "network down");
            idle();
        }

        assertEquals(4, sdk().stream().filter(call -> call.startsWith("init ")).count());
    }

    @Test
    public void loginCodesOtherThanSuccessReportTheirStatus() {
        callBack.loginOnFinish(2, "");
        // Code 2 is expected as status 1 and code 5 as -1, each with an empty message.
        callBack.loginOnFinish(5, "");

        assertEquals(asList(QSDK + "{\"event\":1,\"code\":1,\"message\":\"\"}",
                QSDK + "{\"event\":1,\"code\":-1,\"message\":\"\"}"), game());
    }

    @Test
    public void anEmptyUserIdWithNoCurrentUserLogsInAgain() {
        callBack.loginOnFinish(0, "{\"platformChanleId\":1,\"userId\":\"\",\"guid\":\"g\",\"sign\":\"s\"}");
        // Nothing reaches the game yet; the fresh login is posted and needs idle to run.
        assertTrue(game().isEmpty());
        idle();

        assertEquals(asList("login"), sdk().subList(1, sdk().size()));
    }

    @Test
    public void anEmptyUserIdTakesTheSdksCurrentUser() {
        run.send(TKHandler.Login, 0, null);
        String current = KKKGameSdk.getInstance().getCurrentUserId(run.activity);

        // With code 1 and an empty userId, the report takes KKKGameSdk's current user and is sent
        // as code 0.
        callBack.loginOnFinish(1, "{\"platformChanleId\":1,\"userId\":\"\",\"guid\":\"g\",\"sign\":\"s\"}");

        assertEquals(2, game().size());
        assertTrue(game().get(1).contains("{\"event\":1,\"code\":0,"));
        assertTrue(game().get(1).contains("\\\"userId\\\":\\\"" + current + "\\\""));
    }

    @Test
    public void aLoginPayloadMissingAKeyReportsAFailure() {
        // The sign key is missing, so this is reported as failure -1 with an empty message, and
        // there is no SDK call besides the init.
        callBack.loginOnFinish(0, "{\"platformChanleId\":1,\"userId\":\"u\",\"guid\":\"g\"}");
        idle();

        assertEquals(asList(QSDK + "{\"event\":1,\"code\":-1,\"message\":\"\"}"), game());
        assertEquals(1, sdk().size());
    }

    @Test
    public void reLoginCode3ReportsLike0AndCode4AsEvent14() {
        // Code 3 keeps the relogin event 2 with code 0, code 4 becomes event 14, and both messages
        // pass through unchanged.
        callBack.reloginOnFinish(3, "again");
        callBack.reloginOnFinish(4, "back");

        assertEquals(asList(QSDK + "{\"event\":2,\"code\":0,\"message\":\"again\"}",
                QSDK + "{\"event\":14,\"code\":0,\"message\":\"back\"}"), game());
    }

    @Test
    public void onlyExitCode0FinishesTheActivity() {
        // isFinishing is read right after each call, so any finishing happens inside
        // exitViewOnFinish itself.
        callBack.exitViewOnFinish(1, "stay");
        assertFalse(run.activity.isFinishing());

        callBack.exitViewOnFinish(0, "leave");
        assertTrue(run.activity.isFinishing());
    }
}
