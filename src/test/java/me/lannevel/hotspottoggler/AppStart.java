/*
 * Installs HotspotWifiManager and OldConnectivityService before the activity or widget exist, so
 * Wi-Fi and connectivity lookups on the application find them. Each widget round prints the icon's
 * resource name beside the three states, then clicks and runs the started service by hand, since
 * Robolectric only records started services.
 */
package me.lannevel.hotspottoggler;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.ImageView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.TwoStatePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import me.lannevel.hotspottoggler.hotspot.WifiApManager;
import me.lannevel.hotspottoggler.service.HotSpotToggleWidgetService;
import me.lannevel.hotspottoggler.ui.SettingsActivity;
import me.lannevel.hotspottoggler.widget.HotSpotToggleWidgetProvider;
import phone.HotspotWifiManager;
import phone.OldConnectivityService;

/**
 * The start, not a test: runs the app inside Robolectric, which does the Android host's part
 * (mvn test -Dtest=AppStart). It opens the settings screen, places a widget and taps it twice.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HotspotWifiManager wifi = new HotspotWifiManager(app);
        shadowOf(app).setSystemService(Context.WIFI_SERVICE, wifi);
        // Puts a proxy behind the application's ConnectivityManager; its mobileDataEnabled field
        // then shows what the app switched.
        OldConnectivityService connectivity = new OldConnectivityService().install(app);

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceScreen screen = ((PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(R.id.settings)).getPreferenceScreen();
        System.out.println("settings screen: " + activity.getSupportActionBar().getTitle());
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            // Every entry must be a two-state switch; another kind of preference would throw
            // ClassCastException here.
            TwoStatePreference preference = (TwoStatePreference) screen.getPreference(i);
            System.out.println("  " + preference.getTitle() + " [" + preference.getKey() + "]: "
                    + (preference.isChecked() ? "on" : "off"));
        }

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(HotSpotToggleWidgetProvider.class, R.layout.hot_spot_toggle);
        // No loop condition: rounds 0, 1 and 2 each print, but only rounds 0 and 1 tap, giving
        // three states with two taps between.
        for (int tap = 0; ; tap++) {
            // Looked up again each round so it reflects any widget update made since the previous
            // round.
            ImageView icon = widgets.getViewFor(id).findViewById(R.id.toggleImageView);
            System.out.println("widget icon: "
                    + app.getResources().getResourceEntryName(shadowOf(icon.getDrawable()).getCreatedFromResId())
                    + ", hotspot " + (new WifiApManager(app).isWifiApEnabled() ? "on" : "off")
                    + ", Wi-Fi " + (wifi.isWifiEnabled() ? "on" : "off")
                    + ", mobile data " + (connectivity.mobileDataEnabled ? "on" : "off"));
            if (tap == 2) {
                break;
            }
            icon.performClick();
            // peek leaves the intent queued, so the next statement still takes the same one.
            System.out.println("tap: " + shadowOf(app).peekNextStartedService().getAction());
            // handleIntent does the service's work synchronously, so the next round reads its
            // outcome.
            Robolectric.buildIntentService(HotSpotToggleWidgetService.class,
                    shadowOf(app).getNextStartedService()).create().handleIntent();
        }
    }
}
