/*
 * Screen that only inflates the theme-selection layout from LayoutIds, with no logic or state of
 * its own beyond AppCompatActivity.
 */
package org.greenrobot.applocker.view.themes;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import applockres.LayoutIds;

public final class SelectThemesActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.mn_app_lc_activity_select_themes);
    }
}
