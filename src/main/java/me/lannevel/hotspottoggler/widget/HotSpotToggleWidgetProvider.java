/*
 * Home-screen widget that shows whether the portable hotspot is on and turns a tap into a request
 * to HotSpotToggleWidgetService for the opposite state. onUpdate reads the live hotspot state,
 * picks the matching icon and hands it to updateWidgets, which redraws every given widget id with
 * that icon and click action.
 */
package me.lannevel.hotspottoggler.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import me.lannevel.hotspottoggler.R;
import me.lannevel.hotspottoggler.hotspot.WifiApManager;
import me.lannevel.hotspottoggler.service.HotSpotToggleWidgetService;

public class HotSpotToggleWidgetProvider extends AppWidgetProvider {

    public static void updateWidgets(Context context, AppWidgetManager appWidgetManager,
                                     int drawableID, int[] appWidgetIds) {

        // Each widget id gets its own RemoteViews, but all of them show the same icon; an empty id
        // array changes nothing.
        for (int appWidgetID : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                    R.layout.hot_spot_toggle);

            Intent widgetIntent = new Intent(
                    context, HotSpotToggleWidgetService.class);
            //根据当前热点情况提供不同的界面和功能
            if (drawableID == R.drawable.ic_wifi_tethering_black_24dp) {
                remoteViews.setImageViewResource(R.id.toggleImageView,drawableID);
                // The tethering icon means the hotspot is on, so a tap asks the service to switch
                // it off.
                widgetIntent.setAction("me.lannevel.hotspottoggler.action.off_hotspot_widget");
            } else if (drawableID == R.drawable.ic_portable_wifi_off_black_24dp) {
                remoteViews.setImageViewResource(R.id.toggleImageView, drawableID);
                widgetIntent.setAction("me.lannevel.hotspottoggler.action.on_hotspot_widget");
            }
            // 为控件内嵌的ImageView按钮绑定点击事件
            PendingIntent pendingIntent = PendingIntent.getService(
                    context, 0, widgetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every widget share one PendingIntent
            // whose action is replaced by the latest call.
            remoteViews.setOnClickPendingIntent(R.id.toggleImageView, pendingIntent);
            //更新组件，【重要】
            appWidgetManager.updateAppWidget(appWidgetID, remoteViews);
        }

    }

    @Override
    public void onDisabled(Context context) {
    }

    @Override
    public void onEnabled(Context context) {
    }

    /**
     * A placed widget shows the hotspot's current state and gets its tap through updateWidgets.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Enabled selects the tethering icon, otherwise the hotspot-off icon.
        int drawableID = new WifiApManager(context).isWifiApEnabled()
                ? R.drawable.ic_wifi_tethering_black_24dp : R.drawable.ic_portable_wifi_off_black_24dp;
        updateWidgets(context, appWidgetManager, drawableID, appWidgetIds);
    }
}
