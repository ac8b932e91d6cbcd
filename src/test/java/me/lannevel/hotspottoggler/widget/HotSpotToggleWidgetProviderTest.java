/*
 * Each test places one widget at construction, and tap clicks its icon and takes the intent of the
 * service that click starts. One test runs that service by hand twice and checks the hotspot,
 * Wi-Fi, mobile data and icon after each run. The other calls the provider's update directly and
 * checks what it leaves.
 */
package me.lannevel.hotspottoggler.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import me.lannevel.hotspottoggler.R;
import me.lannevel.hotspottoggler.service.HotSpotToggleWidgetService;
import phone.HotspotWifiManager;
import phone.OldConnectivityService;

@RunWith(RobolectricTestRunner.class)
public class HotSpotToggleWidgetProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    private final int id = widgets.createWidget(HotSpotToggleWidgetProvider.class, R.layout.hot_spot_toggle);

    private ImageView icon(int widget) {
        return widgets.getViewFor(widget).findViewById(R.id.toggleImageView);
    }

    /**
     * getNextStartedService removes the intent from the queue, so each tap reads only its own
     * click's intent; it is null if the click started nothing.
     */
    private Intent tap() {
        icon(id).performClick();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void tapsTurnTheHotspotOnAndOff() throws Exception {
        HotspotWifiManager wifi = new HotspotWifiManager(app);
        shadowOf(app).setSystemService(Context.WIFI_SERVICE, wifi);
        OldConnectivityService connectivity = new OldConnectivityService().install(app);
        // commit writes synchronously, so the setting is in place before the first service run
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("mobile_data_enabled", true).commit();

        Robolectric.buildIntentService(HotSpotToggleWidgetService.class, tap()).create().handleIntent();
        assertEquals(HotspotWifiManager.WIFI_AP_STATE_ENABLED, wifi.getWifiApState());
        // HotspotWifiManager starts with Wi-Fi on, so this shows the first run turned it off.
        assertFalse(wifi.isWifiEnabled());
        assertTrue(connectivity.mobileDataEnabled);
        assertEquals(R.drawable.ic_wifi_tethering_black_24dp, shadowOf(icon(id).getDrawable()).getCreatedFromResId());
        // A newly placed widget must also show the on icon, so its icon follows the current
        // hotspot state.
        int placedWhileOn = widgets.createWidget(HotSpotToggleWidgetProvider.class, R.layout.hot_spot_toggle);
        assertEquals(R.drawable.ic_wifi_tethering_black_24dp,
                shadowOf(icon(placedWhileOn).getDrawable()).getCreatedFromResId());

        Robolectric.buildIntentService(HotSpotToggleWidgetService.class, tap()).create().handleIntent();
        assertEquals(HotspotWifiManager.WIFI_AP_STATE_DISABLED, wifi.getWifiApState());
        assertFalse(connectivity.mobileDataEnabled);
        assertEquals(R.drawable.ic_portable_wifi_off_black_24dp, shadowOf(icon(id).getDrawable()).getCreatedFromResId());
        // This tap is not run; only its intent's action is checked.
        assertEquals("me.lannevel.hotspottoggler.action.on_hotspot_widget", tap().getAction());
    }

    @Test
    public void anotherDrawableLeavesTheImageUnsetAndTheTapWithoutAction() {
        // Without recreation the shadow reapplies updates to the existing view, which would still
        // hold the image set when the widget was placed.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        HotSpotToggleWidgetProvider.updateWidgets(app, AppWidgetManager.getInstance(app), R.layout.hot_spot_toggle,
                new int[] {id});
        assertNull(icon(id).getDrawable());
        // The click must still start a service, or getAction would throw on null.
        assertNull(tap().getAction());
    }
}
