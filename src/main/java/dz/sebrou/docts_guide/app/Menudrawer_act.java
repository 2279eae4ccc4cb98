/*
 * Places the content (activity_sample) and the menu (menu_sample) in a MenuDrawer attached behind
 * the content on the right, with content dragging. onCreate toggles that drawer once. The options
 * menu adds the menu_main_searchview SearchView and ties it to this activity's searchable
 * configuration.
 */
package dz.sebrou.docts_guide.app;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.widget.TextView;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

public class Menudrawer_act  extends AppCompatActivity{


    private static final String STATE_CONTENT_TEXT = "net.simonvt.menudrawer.samples.LeftDrawerSample.contentText";

    private MenuDrawer mDrawer;
    private String mContentText;
    private TextView mContentTextView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mDrawer must be assigned here before the setContentView and setMenuView calls, which go
        // through it.
        mDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND,Position.RIGHT, MenuDrawer.MENU_DRAG_CONTENT);

        mDrawer.setContentView(R.layout.activity_sample);
        mDrawer.setMenuView(R.layout.menu_sample);

        // Runs on every onCreate, including recreation after a configuration change.
        mDrawer.toggleMenu();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_searchview, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // As in the other search screens, a non-SearchView action view or a missing menu_search
        // item makes this line throw.
        SearchView searchView =
                (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));

        return true;
    }








}
