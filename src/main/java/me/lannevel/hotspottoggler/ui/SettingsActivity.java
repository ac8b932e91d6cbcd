/*
 * Shows the settings layout with an Up arrow in the action bar that returns to the parent
 * activity.
 */
package me.lannevel.hotspottoggler.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

import me.lannevel.hotspottoggler.R;

public class SettingsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Add Navigation to Action Bar
        ActionBar actionBar = getSupportActionBar();
        // The action bar is null when the theme provides none, and the Up arrow is then skipped.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returns to the parent declared for this activity; execution still falls through to
            // the superclass result.
            NavUtils.navigateUpFromSameTask(this);
        }
        return super.onOptionsItemSelected(item);
    }
}
