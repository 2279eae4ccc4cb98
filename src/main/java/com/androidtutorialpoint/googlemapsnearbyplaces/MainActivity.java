package com.androidtutorialpoint.googlemapsnearbyplaces;

import android.app.Activity;
import android.os.Bundle;

/**
 * Hospitals near a daira: opened from the daira list with its "Alt_cord" (latitude) and
 * "Log_cord" (longitude), it hands the maps app a geo: search there, then finishes.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
        MapsActivity.showHospitals(this, b.getString("Alt_cord") + "," + b.getString("Log_cord"));
        finish();
    }
}
