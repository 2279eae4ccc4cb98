/*
 * Fills the listView_frag ListView with fixed labels through an ArrayAdapter that uses the
 * platform's single-line item layout. The list is rebuilt on every onCreate and has no click
 * handling.
 */
package dz.sebrou.docts_guide.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_fragment);

        List<String> titlesList = new ArrayList<String>();
        // i runs from 1 to 20 inclusive, giving twenty labels from "Item 1" to "Item 20".
        for (int i = 1; i <= 20; i++) {
            titlesList.add("Item " + i);
        }

        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(this,
                        android.R.layout.simple_list_item_1,
                        titlesList);

        ListView listView = (ListView) findViewById(R.id.listView_frag);
        listView.setAdapter(adapter);
    }
}
