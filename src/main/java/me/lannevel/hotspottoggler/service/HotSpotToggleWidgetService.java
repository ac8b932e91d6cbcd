/*
 * Handles the widget's on and off actions on a worker thread. It turns the hotspot on using the
 * stored mobile-data preference, or turns it off with mobile data disabled, then redraws every
 * placed widget with the matching icon. A null intent or any other action does nothing.
 */
package me.lannevel.hotspottoggler.service;

import android.app.IntentService;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import me.lannevel.hotspottoggler.R;
import me.lannevel.hotspottoggler.hotspot.HotspotController;
import me.lannevel.hotspottoggler.hotspot.HotspotPreferences;
import me.lannevel.hotspottoggler.widget.HotSpotToggleWidgetProvider;

/**
 * 热点小部件服务，开启或关闭来点的后台服务
 */
public class HotSpotToggleWidgetService extends IntentService {
    /**
     * Holds the preference read for the latest on action and stays null until one arrives.
     */
    Boolean hotspotEnabled;

    public HotSpotToggleWidgetService() {
        super("HotSpotToggleWidgetService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        if (intent != null) {
            final String action = intent.getAction();
            // 开启热点
            if ("me.lannevel.hotspottoggler.action.on_hotspot_widget".equals(action)) {
                this.hotspotEnabled = HotspotPreferences.isMobileDataEnabled(context);
                // The service itself is passed as the context, which is why the settings-screen
                // intent needs the new-task flag.
                HotspotController.setHotspotEnabled(this, true, this.hotspotEnabled);
                updateWidgets(R.drawable.ic_wifi_tethering_black_24dp);
            } else if ("me.lannevel.hotspottoggler.action.off_hotspot_widget".equals(action)) {
                // 关闭热点
                HotspotController.setHotspotEnabled(this, false, false);
                updateWidgets(R.drawable.ic_portable_wifi_off_black_24dp);
            }
        }
    }

    private void updateWidgets(int imageResourceId) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        // Gathers the ids of every placed instance of the provider; with none placed, the update
        // has nothing to change.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(this, HotSpotToggleWidgetProvider.class));
        HotSpotToggleWidgetProvider.updateWidgets(this, appWidgetManager, imageResourceId, appWidgetIds);
    }
}
