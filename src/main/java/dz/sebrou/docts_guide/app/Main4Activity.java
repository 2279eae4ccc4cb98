/*
 * Shows the detaildoc layout and nothing else; it adds no menu, saved state or listeners.
 */
package dz.sebrou.docts_guide.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Main4Activity extends AppCompatActivity {






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detaildoc);



    }

}
