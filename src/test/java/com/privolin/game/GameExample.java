/*
 * Plays one session end to end and only prints the messages logged under the Unity tag, asserting
 * nothing. Init, Login, BindPhone, Charge and Logout are sent in that order, and each is processed
 * before the next is sent.
 */
package com.privolin.game;

import com.privolin.game.kkk.TKHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays the game's part against the app and prints what the game received.
 * Run it with: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() {
        // Expected printout: a login report (event 1), a bound phone (event 7, code 0, since the
        // login came first) and the logout (event 2). The successful init and the unpaid charge
        // send the game nothing.
        new GameRun()
                .send(TKHandler.Init, 0, null)
                .send(TKHandler.Login, 0, null)
                .send(TKHandler.BindPhone, 0, null)
                .send(TKHandler.Charge, 0, "{\"productIdCp\":\"gem_60\",\"productName\":\"60 gems\","
                        + "\"callbackURL\":\"http://127.0.0.1/pay\",\"des\":\"60 gems\",\"chargeMount\":60,"
                        + "\"roleName\":\"Ayla\",\"roleId\":\"42\"}")
                .send(TKHandler.Logout, 0, null);

        System.out.println("The game received:");
        for (String message : GameRun.game()) {
            System.out.println("  " + message);
        }
    }
}
