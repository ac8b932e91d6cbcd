/*
 * Turns the hotspot on or off through WifiApManager, after first setting mobile data by reflection
 * on ConnectivityManager's hidden service object. setHotspotEnabled runs its steps in a fixed
 * order: mobile data, the write-settings request, then the hotspot change. A reflection failure in
 * the mobile-data step is printed and swallowed, so the hotspot step still runs.
 */
package me.lannevel.hotspottoggler.hotspot;

import android.content.Context;
import android.net.ConnectivityManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class HotspotController {
    // 通过反射调用隐藏的 setMobileDataEnabled 方法
    private static void setMobileData(Context context, boolean enabled) throws
            ClassNotFoundException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Resolves the runtime implementation class; getDeclaredField below looks only at that
        // class, not at its superclasses.
        Class c = Class.forName(connectivityManager.getClass().getName());
        Field f = c.getDeclaredField("mService");
        f.setAccessible(true);
        // The private service object behind the manager, on which the setter is then looked up.
        Object iConnectivityManager = f.get(connectivityManager);
        Class iConnectivityManagerClass = Class.forName(iConnectivityManager.getClass().getName());
        // Throws NoSuchMethodException where the service class does not declare this method.
        Method setMobileDataEnabled = iConnectivityManagerClass.getDeclaredMethod("setMobileDataEnabled", new Class[]{
                boolean.class
        });
        setMobileDataEnabled.setAccessible(true);
        setMobileDataEnabled.invoke(iConnectivityManager, enabled);
    }

    public static void setHotspotEnabled(Context context, boolean enable, boolean mobileData) {
        setMobileDataQuietly(context, mobileData);
        WifiApManager wifiApManager = new WifiApManager(context);
        // This only opens the settings screen and does not wait, so the toggle on the next line
        // runs whether or not permission has been granted yet.
        wifiApManager.requestWriteSettings();
        wifiApManager.setWifiApEnabled(enable);
    }

    private static void setMobileDataQuietly(Context context, boolean enabled) {
        try {
            // Any checked or runtime failure is caught below, which keeps the hotspot change
            // going.
            setMobileData(context, enabled);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
