package me.lannevel.hotspottoggler.ui;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

public class SettingsFragment extends PreferenceFragmentCompat {
    @Override
    public final void e() {
        // Must run after super.onCreate, otherwise this.a is null.
        if (this.a == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        boolean changed = false;
        PreferenceScreen screen = this.a.a(l(), U());
        final PreferenceManager preferenceManager = this.a;
        // 替换根偏好设置，并与旧的根节点分离
        if (screen != preferenceManager.c) {
            if (preferenceManager.c != null) {
                // The old root gets p() before it is replaced.
                preferenceManager.c.p();
            }

            preferenceManager.c = screen;
            changed = true;
        }

        // Message 1 is posted only for a new non-null screen while d_3 is set. The hasMessages
        // check keeps at most one pending.
        if (changed) {
            if (screen != null) {
                c_3 = true;
                if (d_3) {
                    if (!e_3.hasMessages(1)) {
                        e_3.obtainMessage(1).sendToTarget();
                    }
                }
            }
        }

    }
}
