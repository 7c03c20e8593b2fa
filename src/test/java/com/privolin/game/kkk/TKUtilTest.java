/*
 * Checks TKUtil's parsing directly, without GameRun. A missing charge or friend key leaves part of
 * the result unset, and the logo config is read from the app's assets.
 */
package com.privolin.game.kkk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TKUtilTest {
    @Test
    public void aMissingRequiredChargeKeyLeavesItAndTheRestUnset() {
        // productName is absent, so callbackURL is unset too even though it is given: fields stop
        // being set at the first missing required key.
        assertEquals("KKKGameChargeInfo{amount=5, productIdCp=gem_60}",
                TKUtil.json2ChargeData("{\"amount\":5,\"productIdCp\":\"gem_60\",\"callbackURL\":\"u\"}").toString());
    }

    @Test
    public void aFriendWithoutNexusidLeavesTheFriendListUnset() {
        String role = TKUtil.json2ExtendData(String.format(TKHandlerTest.ROLE, "{\"roleId\":7,\"nexusname\":\"mate\"}"))
                .toString();

        // The role fields are still set; only friendList is left out.
        assertTrue(role, role.endsWith("petLevel=}"));
        assertFalse(role.contains("friendList"));
    }

    @Test
    public void logoConfigIsReadFromTheAssets() {
        TKUtil.SetKkkLogoConfig(RuntimeEnvironment.getApplication());

        assertTrue(TKUtil.IsLogoWithoutCom());
    }
}
