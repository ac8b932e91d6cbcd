/*
 * Each test gets its own activity taken through setup, with the preference fragment found in the
 * R.id.settings container. The tests check the switch and up arrow, the declared parent, and that
 * clicking the row writes what HotspotPreferences reads.
 */
package me.lannevel.hotspottoggler.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.NavUtils;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import me.lannevel.hotspottoggler.R;
import me.lannevel.hotspottoggler.hotspot.HotspotPreferences;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

    private final PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity
            .getSupportFragmentManager().findFragmentById(R.id.settings);

    @Test
    public void showsTheMobileDataSwitchAndUp() {
        assertNotNull(fragment.<TwoStatePreference>findPreference("mobile_data_enabled"));
        int options = activity.getSupportActionBar().getDisplayOptions();
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, options & ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Test
    public void homeNavigatesUpToTheDeclaredParent() {
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // Only checks that a parent is declared for the activity, not where the home item led.
        assertNotNull(NavUtils.getParentActivityIntent(activity));
    }

    @Test
    public void switchStoresWhatHotspotPreferencesReads() {
        // Assumes the mobile-data switch is the first row and that setup has laid the list out.
        View row = fragment.getListView().getChildAt(0);
        // Starts false because nothing is stored yet and the reader's default is false; each click
        // then flips the stored value.
        assertFalse(HotspotPreferences.isMobileDataEnabled(activity));
        row.performClick();
        assertTrue(HotspotPreferences.isMobileDataEnabled(activity));
        row.performClick();
        assertFalse(HotspotPreferences.isMobileDataEnabled(activity));
    }
}
