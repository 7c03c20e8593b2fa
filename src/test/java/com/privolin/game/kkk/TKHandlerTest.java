/*
 * Sends each TKHandler message through a fresh GameRun after Init. It then checks what KKKGameSdk
 * logged, whose first entry is always the init, and what reached the game under Unity. KKKGameSdk
 * answers within each call, so a send's effects are visible as soon as it returns.
 */
package com.privolin.game.kkk;

import static com.privolin.game.GameRun.game;
import static com.privolin.game.GameRun.logs;
import static com.privolin.game.GameRun.sdk;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.kkk.gamesdk.KKKGameSdk;

import com.privolin.game.GameRun;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's SDK requests, sent through the start as the game sends them. */
@RunWith(RobolectricTestRunner.class)
public class TKHandlerTest {
    /**
     * Role JSON shared with TKUtilTest. String.format puts friend objects into the friends array
     * through %s, and the other numbers travel as strings.
     */
    static final String ROLE = "{\"roleId\":\"42\",\"roleName\":\"Ayla\",\"roleLevel\":\"3\",\"serverId\":\"1\","
            + "\"serverName\":\"S1\",\"vipLevel\":\"0\",\"userMoney\":\"10\",\"roleCTime\":\"1700000000\","
            + "\"profession\":\"mage\",\"partyRoleName\":\"none\",\"friends\":[%s]}";

    private GameRun run;

    @Before
    public void startAndInit() {
        // Init must come first because KKKGameSdk's login and charge answer through the callback
        // that init stores.
        run = new GameRun().send(TKHandler.Init, 0, null);
    }

    @Test
    public void initReachesTheSdkAndASuccessReportsNothing() {
        assertEquals(1, sdk().size());
        // The init info starts with landScape=true and floatPosition=4 as the handler sets them,
        // and a successful init sends the game nothing.
        assertTrue(sdk().get(0).startsWith("init KKKGameInitInfo{landScape=true, floatPosition=4"));
        assertTrue(game().isEmpty());
    }

    @Test
    public void loginReportsTheSdksAccount() {
        run.send(TKHandler.Login, 0, null);

        String account = game().get(0);
        // The SDK's login JSON travels as the message string, so its quotes appear escaped inside
        // the outer JSON.
        assertTrue(account, account.startsWith("GameManager.OnQSDKCallbackFromPlatform {\"event\":1,\"code\":0,"
                + "\"message\":\"{\\\"platformChanleId\\\":1,\\\"userId\\\":\\\""));
        assertTrue(account.contains(KKKGameSdk.getInstance().getCurrentUserId(run.activity)));
    }

    @Test
    public void reLoginReportsEvent2() {
        run.send(TKHandler.ReLogin, 0, null);

        // A reLogin is reported as event 2, the same event the logout test expects.
        assertTrue(game().get(0).startsWith("GameManager.OnQSDKCallbackFromPlatform {\"event\":2,\"code\":0,"
                + "\"message\":\"{\\\"platformChanleId\\\":1"));
    }

    @Test
    public void chargeReachesTheSdkWithDefaultsAndIsUnpaid() {
        run.send(TKHandler.Charge, 0, "{\"productIdCp\":\"gem_60\",\"productName\":\"60 gems\","
                + "\"callbackURL\":\"http://127.0.0.1/pay\",\"des\":\"gems\",\"chargeMount\":60,"
                + "\"roleName\":\"Ayla\",\"roleId\":\"42\"}");

        // Index 1 is used because index 0 is the init. Only productIdCp, productName, callbackURL,
        // des, chargeMount, roleName and roleId come from the JSON; the rest are filled in, for
        // example amount 100, rate 10 and serverId 1.
        assertEquals("charge KKKGameChargeInfo{amount=100, productIdCp=gem_60, productName=60 gems, "
                + "callbackURL=http://127.0.0.1/pay, callBackInfo=Q5loadDev, des=gems, chargeMount=60, serverId=1, "
                + "serverName=Q5Server, roleName=Ayla, roleId=42, rate=10, roleLevel=0, sociaty=none, lastMoney=0, "
                + "vipLevel=1, sociatylevel=, fortlevel=, petlevel=, cpRoleChannelId=null, cpSign=null}", sdk().get(1));
        // KKKGameSdk answers every charge with -1 unpaid. That answer is logged under the
        // lowercase unity tag, which game() does not read, and the game hears nothing.
        assertTrue(logs("unity").contains("chargeOnFinish: unpaid(code: -1)"));
        assertTrue(game().isEmpty());
    }

    @Test
    public void roleLogsReachTheirSdkCallWithRoleAndFriends() {
        String role = String.format(ROLE, "{\"roleId\":7,\"nexusid\":1,\"nexusname\":\"mate\"}");
        // Four LogRole subtypes are sent but only three SDK calls are expected, so one subtype
        // reaches no SDK method.
        for (int type = 1; type <= 4; type++) {
            run.send(TKHandler.LogRole, type, role);
        }

        List<String> calls = sdk().subList(1, sdk().size());
        assertEquals(3, calls.size());
        // Fields that ROLE lacks come out empty or 0, and the friend's missing intimacy becomes 0.
        String data = " KKKGameRoleData{roleId=42, roleName=Ayla, roleLevel=3, serverId=1, serverName=S1, vipLevel=0, "
                + "userMoney=10, roleCTime=1700000000, gender=, professionId=0, profession=mage, power=0, partyId=0, "
                + "partyName=none, partyRoleId=0, partyRoleName=none, partyLevel=, fortLevel=, petLevel=, "
                + "friendList=[RoleFriend{roleId=7, intimacy=0, nexusid=1, nexusname=mate}]}";
        assertEquals(asList("roleCreate" + data, "roleLogin" + data, "roleLevelUpdate" + data), calls);
    }

    @Test
    public void phonePagesFailBeforeALoginAndSucceedAfter() {
        // Before any login, KKKGameSdk fails the account pages with -1; after Login they succeed.
        run.send(TKHandler.CheckBindPhone, 0, null).send(TKHandler.BindPhone, 0, null);
        run.send(TKHandler.Login, 0, null).send(TKHandler.CheckBindPhone, 0, null).send(TKHandler.BindPhone, 0, null);

        String failed = "GameManager.OnQSDKCallbackFromPlatform {\"event\":7,\"code\":-1,\"message\":\"\"}";
        String bound = "GameManager.OnQSDKCallbackFromPlatform {\"event\":7,\"code\":0,\"message\":\"\"}";
        List<String> game = game();
        // Game index 2 is the login report, so the two failures sit at 0 and 1 and the two
        // successes at 3 and 4.
        assertEquals(asList(failed, failed), game.subList(0, 2));
        assertEquals(asList(bound, bound), game.subList(3, 5));
    }

    @Test
    public void pagesShareAndEventsReachTheSdk() {
        run.send(TKHandler.OpenGmPage, 0, null)
                .send(TKHandler.ShowPersonView, 0, null)
                .send(TKHandler.Share, 0, "{\"title\":\"Join me\"}");
        for (int type = 1; type <= 3; type++) {
            run.send(TKHandler.LogEvent, type, null);
        }

        // Share passes its JSON as the param of an extendFunctionExecute named share. LogEvent
        // subtypes 1 to 3 become the onEvent names game_init_before, game_init_ok and
        // game_login_ok, each with a null extra.
        assertEquals(asList("openGmPage", "showPersonView", "extendFunctionExecute share {\"title\":\"Join me\"}",
                "onEvent game_init_before null", "onEvent game_init_ok null", "onEvent game_login_ok null"),
                sdk().subList(1, sdk().size()));
    }
}
