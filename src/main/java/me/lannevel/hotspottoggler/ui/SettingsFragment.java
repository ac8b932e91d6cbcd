/*
 * Fills a preference screen from the preferences XML resource; rootKey is ignored, so the whole
 * hierarchy loads.
 */
package me.lannevel.hotspottoggler.ui;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import me.lannevel.hotspottoggler.R;

public class SettingsFragment extends PreferenceFragmentCompat {
    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences);
    }
}
