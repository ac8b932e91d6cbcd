// Device stand-in: the connectivity service of an older Android phone, whose class declares the
// hidden setMobileDataEnabled(boolean) that SDK 35 lacks. It keeps the mobile-data state.
package phone;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.IConnectivityManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Becomes the binder service of a context's ConnectivityManager: install puts a proxy into the
 * manager's private mService field, and every call on that proxy reaches invoke. invoke records
 * setMobileDataEnabled and answers every call with the return type's default.
 */
public final class OldConnectivityService implements InvocationHandler {
  /** The hidden method of the old service. */
  public interface MobileData {
    void setMobileDataEnabled(boolean enabled);
  }

  public boolean mobileDataEnabled;

  /** Becomes the service behind the context's ConnectivityManager, as on such a phone. */
  public OldConnectivityService install(Context context) throws ReflectiveOperationException {
    // Listing MobileData makes setMobileDataEnabled a real method of the proxy's class, so finding
    // it by name on the service object succeeds.
    Object service = Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {IConnectivityManager.class, MobileData.class}, this);
    Field field = ConnectivityManager.class.getDeclaredField("mService");
    field.setAccessible(true);
    field.set(context.getSystemService(ConnectivityManager.class), service);
    return this;
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) {
    if (method.getName().equals("setMobileDataEnabled")) {
      // Only the first argument is read, unboxed from Boolean.
      mobileDataEnabled = (Boolean) args[0];
    }
    return HotspotWifiManager.defaultOf(method.getReturnType());
  }
}
