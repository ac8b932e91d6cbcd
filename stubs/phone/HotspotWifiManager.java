// Device stand-in: the WifiManager of an older Android phone, with the hidden hotspot API
// (setWifiApEnabled, which SDK 35 lacks, and getWifiApState, which on the host reports no real
// hotspot). It keeps Wi-Fi and hotspot state as such a phone reports them.
package phone;

import android.content.Context;
import android.net.wifi.IWifiManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;

/**
 * The base WifiManager runs on a proxy service that answers every binder call with defaultOf of
 * its return type, so only the overridden methods hold state. Wi-Fi starts on, the hotspot starts
 * disabled, and both setters always report success.
 */
public class HotspotWifiManager extends WifiManager {
  /** The state that getWifiApState reports. */
  public int wifiApState = WIFI_AP_STATE_DISABLED;

  private boolean wifiEnabled = true;

  public HotspotWifiManager(Context context) {
    super(context, (IWifiManager) Proxy.newProxyInstance(IWifiManager.class.getClassLoader(),
        new Class<?>[] {IWifiManager.class}, (proxy, method, args) -> defaultOf(method.getReturnType())),
        Looper.getMainLooper());
  }

  /** What a service of the device answers when it has nothing to say: 0, false or null. */
  static Object defaultOf(Class<?> type) {
    // For int, a new one-element int array yields its 0; boolean yields false, and void or
    // reference types yield null.
    return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
  }

  public boolean setWifiApEnabled(WifiConfiguration configuration, boolean enabled) {
    // Jumps straight to ENABLED or DISABLED and ignores the configuration, whereas a real phone
    // passes through the enabling or disabling state first.
    wifiApState = enabled ? WIFI_AP_STATE_ENABLED : WIFI_AP_STATE_DISABLED;
    return true;
  }

  @Override
  public int getWifiApState() {
    return wifiApState;
  }

  @Override
  public boolean setWifiEnabled(boolean enabled) {
    wifiEnabled = enabled;
    return true;
  }

  @Override
  public boolean isWifiEnabled() {
    return wifiEnabled;
  }
}
