/*
 * Hotspot states, in the order that matches the mapped numeric index.
 */
package me.lannevel.hotspottoggler.hotspot;

/**
 * Wifi热点开启状态
 */
public enum WifiApState {
    WIFI_AP_STATE_DISABLING, WIFI_AP_STATE_DISABLED, WIFI_AP_STATE_ENABLING, WIFI_AP_STATE_ENABLED, WIFI_AP_STATE_FAILED
}
