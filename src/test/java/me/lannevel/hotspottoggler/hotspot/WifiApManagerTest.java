/*
 * Checks WifiApManager against the write-settings app-op and against HotspotWifiManager as the
 * application's Wi-Fi service. It covers which raw hotspot states count as on, and that the
 * permission screen is asked for only when the op is denied; each check builds a new
 * WifiApManager.
 */
package me.lannevel.hotspottoggler.hotspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.HotspotWifiManager;

@RunWith(RobolectricTestRunner.class)
public class WifiApManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void hotspotStateMapsDownByTenAndFailsToOff() {
        HotspotWifiManager wifi = new HotspotWifiManager(app);
        shadowOf(app).setSystemService(Context.WIFI_SERVICE, wifi);
        // The test expects both 13 and 3 to count as on, and 11 and 20 as off.
        wifi.wifiApState = 13;
        assertTrue(new WifiApManager(app).isWifiApEnabled());
        wifi.wifiApState = 3;
        assertTrue(new WifiApManager(app).isWifiApEnabled());
        wifi.wifiApState = 11;
        assertFalse(new WifiApManager(app).isWifiApEnabled());
        wifi.wifiApState = 20;
        assertFalse(new WifiApManager(app).isWifiApEnabled());
    }

    /** The user's "modify system settings" choice for the app. */
    private void allowWriteSettings(boolean allowed) {
        // MODE_ERRORED is the denied choice; the mode is set for this process's uid and package
        // name.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void writeSettingsAreRequestedOnlyWithoutThePermission() {
        allowWriteSettings(true);
        new WifiApManager(app).requestWriteSettings();
        // Returning null here also means the queue is empty, so the later read sees only the
        // intent from the denied call.
        assertNull(shadowOf(app).getNextStartedActivity());

        allowWriteSettings(false);
        new WifiApManager(app).requestWriteSettings();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.getAction());
        assertEquals("package:me.lannevel.hotspottoggler", intent.getDataString());
        // Masking checks just that bit: NEW_TASK is required to start an activity from the
        // application context, and other flags may be set too.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
