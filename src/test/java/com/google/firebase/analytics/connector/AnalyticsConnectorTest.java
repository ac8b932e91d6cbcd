/*
 * Builds a connector for a default app on a fresh bus, then publishes data-collection changes on
 * that bus and watches the measurement service follow them. It also expects a later call to return
 * the first connector, and a null bus to be rejected.
 */
package com.google.firebase.analytics.connector;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.measurement.b.aw;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.a.EventBus;
import com.google.firebase.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsConnectorTest {
  private final Context context = RuntimeEnvironment.getApplication();

  private static com.google.firebase.a.a<DataCollectionDefaultChange> change(boolean enabled) {
    return new com.google.firebase.a.a<>(DataCollectionDefaultChange.class, new DataCollectionDefaultChange(enabled));
  }

  @Test
  public void defaultAppConnectorFollowsDataCollectionChanges() {
    EventBus bus = new EventBus();
    b_2 app = new b_2(true, false);
    a_2 connector = b.a(app, context, bus);
    // Null params only work because an instance already exists; constructing aw from null params
    // would throw at params.e.
    aw measurement = aw.a(context, null);
    assertFalse(measurement.isCollectionEnabled());

    // The check right after publish holds only if the subscribed executor runs the handler before
    // publish returns.
    bus.publish(change(true));
    assertTrue(measurement.isCollectionEnabled());
    bus.publish(change(false));
    assertFalse(measurement.isCollectionEnabled());

    assertSame(connector, b.a(new b_2(false, true), context, new EventBus()));
    assertThrows(NullPointerException.class, () -> b.a(app, context, null));
  }
}
