/*
 * Reads the mobile-data choice from the default shared preferences, where the settings screen
 * stores it; until the switch has ever been set, the answer is false.
 */
package me.lannevel.hotspottoggler.hotspot;

import android.content.Context;

import androidx.preference.PreferenceManager;

/**
 * 读取设置界面保存的偏好设置
 */
public final class HotspotPreferences {
    /**
     * The settings screen's mobile-data switch, with the key and default of xml/preferences.
     */
    public static boolean isMobileDataEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("mobile_data_enabled", false);
    }
}
