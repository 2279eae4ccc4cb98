package com.androidtutorialpoint.googlemapsnearbyplaces;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Nearby hospitals: hands the device's maps app a geo: search for hospitals near the user, then
 * finishes.
 */
public class MapsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // geo:0,0 with a query searches around the user's own location.
        showHospitals(this, "0,0");
        finish();
    }

    /**
     * Starts the maps app on a search for hospitals near "latitude,longitude".
     */
    static void showHospitals(Activity activity, String latLong) {
        Intent mapIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + latLong + "?q=" + Uri.encode("مستشفى")));
        try {
            activity.startActivity(mapIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity,
                    "لا يوجد تطبيق للخرائط",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
