/*
 * Wraps WifiManager to read and change the hotspot state through reflective calls to
 * getWifiApState and setWifiApEnabled, and asks the user for write-settings permission on API 23
 * and up. Reflection failures are logged and returned as WIFI_AP_STATE_FAILED or false instead of
 * being thrown.
 */
package me.lannevel.hotspottoggler.hotspot;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Wifi热点管理器
 */
public final class WifiApManager {
    private Context context;
    private final WifiManager wifiManager;

    public WifiApManager(Context context) {
        this.context = context;
        this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * 获取Wifi热点状态
     * @return WifiApState
     */
    private WifiApState getWifiApState() {
        try {
            Method method = wifiManager.getClass().getMethod("getWifiApState");
            int tmp = (Integer) method.invoke(wifiManager);
            // 将 10 及以上的状态值映射到枚举下标
            if (tmp >= 10) {
                // Example: 13 becomes 3, which is WIFI_AP_STATE_ENABLED, and 11 becomes 1,
                // DISABLED. Values 0 to 4 are used as they are.
                tmp = tmp - 10;
            }
            // Indexes by declaration order, so the enum order must match the numeric states. An
            // index outside 0 to 4 throws, and the catch below turns that into FAILED.
            return WifiApState.class.getEnumConstants()[tmp];
        } catch (Exception e) {
            Log.e(this.getClass().toString(), "", e);
            return WifiApState.WIFI_AP_STATE_FAILED;
        }
    }

    /**
     * 请求设置系统设置权限
     */
    public final void requestWriteSettings() {
        // Below API 23 this permission is granted at install, so nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // api 23 及以上需要动态申请设置系统设置的权限
            if (!Settings.System.canWrite(this.context)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + this.context.getPackageName()));
                // Needed because callers such as the widget service pass a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent);
            }
        }
    }

    /**
     * 设置Wifi热点
     */
    public final boolean setWifiApEnabled(boolean enable) {
        try {
            // 开启热点前先关闭wifi
            if (enable) this.wifiManager.setWifiEnabled(false);
            // A null configuration is passed on the next line, so the hotspot uses whatever
            // configuration is already stored.
            Method method = this.wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
            return (Boolean) method.invoke(this.wifiManager, null, enable);
        } catch (Exception e) {
            Log.e(this.getClass().toString(), "", e);
            return false;
        }
    }

    /**
     * 查询Wifi热点是否开启
     */
    public final boolean isWifiApEnabled() {
        // A reflection failure reads as FAILED, so this reports false.
        return getWifiApState() == WifiApState.WIFI_AP_STATE_ENABLED;
    }
}
