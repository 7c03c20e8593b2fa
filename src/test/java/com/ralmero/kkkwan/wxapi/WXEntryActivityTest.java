/*
 * Checks that WXEntryActivity sits at the application id plus .wxapi.WXEntryActivity and is
 * exported so another app can start it. It also checks that the activity can be created and
 * started without throwing.
 */
package com.ralmero.kkkwan.wxapi;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Test
    public void startsAsTheExportedWeChatEntry() throws PackageManager.NameNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName entry = new ComponentName(context, WXEntryActivity.class);

        // This holds only when the application id equals the package above the class's wxapi
        // package.
        assertEquals(context.getPackageName() + ".wxapi.WXEntryActivity", entry.getClassName());
        assertEquals(true, context.getPackageManager().getActivityInfo(entry, 0).exported);
        Robolectric.buildActivity(WXEntryActivity.class).setup();
    }
}
