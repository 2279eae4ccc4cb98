/*
 * Drives a screen where an end-side drawer lists categories and the main content is a ListView of
 * program names. Choosing a drawer entry fills the parallel lists items and items_v2 from
 * dbHelper.getProg, binds them through item_list(), and closes the drawer. Typing or submitting in
 * the action-bar SearchView instead fills items_sear with highlighted names, fills items_v2 with
 * ids, and binds through item_list(String). Either way, a row tap reads the id at the same
 * position in items_v2 and opens Details_prog_menu with that id and the active drawer position;
 * onCreate can later use that position to reselect the drawer entry. Back closes an open drawer
 * before leaving the screen.
 */
package dz.sebrou.docts_guide.app;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solmenix.Prog_list;

import dz.sebrou.docts_guide.app.androidViewPagerExample.AndroidViewPagerExample;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

public class RightDrawerSample2 extends BaseListSample2 {

    /**
     * Bundle key under which onSaveInstanceState stores mContentText and onCreate restores it.
     */
    private static final String STATE_CONTENT_TEXT = "net.simonvt.menudrawer.samples.RightDrawerSample.contentText";

    /**
     * Menu item id that onOptionsItemSelected handles by toggling the drawer.
     */
    private static final int MENU_OVERFLOW = 1;

    private String mContentText;

    private TextView mContentTextView;

    public List<String> items = new ArrayList<String>();
    /**
     * Holds CharSequence rather than String so that search results can carry the blue highlight
     * spans from highlightText.
     */
    public List<CharSequence> items_sear = new ArrayList<CharSequence>();

    /**
     * Program ids kept index-aligned with whichever name list is bound, items or items_sear. Row
     * clicks read the id at the clicked position, so the lists must be filled in the same order
     * and cleared together.
     */
    public List<Integer> items_v2 = new ArrayList<Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mContentText = savedInstanceState.getString(STATE_CONTENT_TEXT);
        }

        // The drawer wraps the content, so the layout is set through mMenuDrawer rather than
        // through setContentView.
        mMenuDrawer.setContentView(R.layout.listview_fragment);
        // toggleMenu flips the drawer state at start. A Details_id_item extra below then loads a
        // list and closes the drawer through onMenuItemClicked.
        mMenuDrawer.toggleMenu();


        Bundle data = getIntent().getExtras();
        // The row clicks in item_list put Details_id_item into their extras. An intent carrying it
        // reselects that drawer position, marks it in the adapter, and reloads the same list a
        // user tap would load.
        if((data != null)&&(data.containsKey("Details_id_item"))){

            int Details_id_item = data.getInt("Details_id_item");

            mActivePosition = Details_id_item;
            mAdapter.setActivePosition(Details_id_item);
            onMenuItemClicked(mActivePosition, mAdapter.getItem(mActivePosition));

        }


    }

    /**
     * Binds items_sear, the highlighted search results. The search text is forwarded to
     * Details_prog_menu only when it is non-empty, and callers must pass non-null text because
     * isEmpty is called on it.
     */
    public void item_list(final String searchtext) {

        final ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1,
                items_sear);
        final ListView listView = (ListView) findViewById(R.id.listView_frag);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes items_v2 directly, which relies on items_v2 matching items_sear
                // element for element.
                int id_prog = items_v2.get(position);
                Toast.makeText(getApplicationContext(), "You have chosen the pen:  " + id_prog, Toast.LENGTH_LONG)
                        .show();
                Intent in = new Intent(view.getContext(), Details_prog_menu.class);
                Bundle data = new Bundle();
                data.putInt("id_prog", id_prog);
                // mActivePosition is sent along so that a later intent with Details_id_item can
                // restore this drawer selection.
                data.putInt("Details_id_item", mActivePosition);
                if(!searchtext.isEmpty()){
                    data.putString("searchtext", searchtext);
                }
                in.putExtras(data);
                startActivity(in);


            }
        });

    }



    /**
     * Binds the plain name list filled by onMenuItemClicked; unlike the search version it never
     * forwards a search text.
     */
    public void item_list() {

        final ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1,
                items);
        final ListView listView = (ListView) findViewById(R.id.listView_frag);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int id_prog = items_v2.get(position);
                Toast.makeText(getApplicationContext(), "You have chosen the pen:  " + id_prog, Toast.LENGTH_LONG)
                        .show();
                Intent in = new Intent(view.getContext(), Details_prog_menu.class);
                Bundle data = new Bundle();
                data.putInt("id_prog", id_prog);
                data.putInt("Details_id_item", mActivePosition);

                in.putExtras(data);
                startActivity(in);


            }
        });

    }

    /**
     * Sets the visibility of every menu item except the one passed as exception, which is compared
     * by reference.
     */
    private void setItemsVisibility(Menu menu, MenuItem exception, boolean visible) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item != exception)
                item.setVisible(visible);
        }
    }



    @Override
    protected int getDragMode() {
        // Returns the drawer library's content drag mode for this screen.
        return MenuDrawer.MENU_DRAG_CONTENT;
    }


    @Override
    protected void onMenuItemClicked(int position, Item_old item) {
        try {
            // Both parallel lists are cleared first so that names and ids start aligned at index
            // 0.
            items.clear();
            items_v2.clear();
            // Queries programs for the clicked drawer item's mId, with the other arguments fixed
            // as shown; the search path instead passes 0 and the typed text.
            List<Prog_list> progList = dbHelper.getProg(0, item.mId, "10x91");

            for(int i=0;i<progList.size();i++){

                Prog_list prog = progList.get(i);
                items.add(prog.getName_prog_ar());
                items_v2.add(prog.getId_prog());
            }

            item_list();

            // The drawer closes only after a successful load. If anything above throws, the empty
            // catch skips this call, which leaves the drawer open and the lists possibly cleared.
            mMenuDrawer.closeMenu();
        } catch (Exception e) {
        }
    }


    @Override
    protected Position getDrawerPosition() {
        // END places the drawer on the layout's end side.
        return Position.END;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CONTENT_TEXT, mContentText);
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_activity_actions, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        // When there is no action view, the search item is set to show always and to collapse into
        // its action view. When there is one, the listeners below are attached to it.
        if (searchView == null){
            MenuItemCompat.setShowAsAction(searchItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        }

        if (searchView != null) {
            // Keeps the search field expanded instead of showing only an icon.
            searchView.setIconifiedByDefault(false);

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String text) {

                    if(text != null) {
                        // Submit runs the same query and rebinding as onQueryTextChange. items is
                        // cleared too, so names left from the drawer path cannot pair with the new
                        // ids.
                        List<Prog_list> progList = dbHelper.getProg(0,0,text);
                        items_sear.clear();
                        items.clear();
                        items_v2.clear();
                    for(int i=0;i<progList.size();i++){

                        Prog_list prog = progList.get(i);
                        items_sear.add(highlightText(text,prog.getName_prog_ar()));
                        items_v2.add(prog.getId_prog());
                    }

                       item_list(text);

                    }
                    // Returning false lets the SearchView carry out its default handling as well.
                    return false;
                }


                @Override
                public boolean onQueryTextChange(String text) {
                    if(text != null) {
                        // Runs a database query and rebuilds the adapter on every change,
                        // including when the text becomes empty; in that case highlightText
                        // returns each name unchanged.
                        List<Prog_list> progList = dbHelper.getProg(0,0,text);
                        items_sear.clear();
                        items.clear();
                        items_v2.clear();
                        for(int i=0;i<progList.size();i++){

                            Prog_list prog = progList.get(i);
                            items_sear.add(highlightText(text,prog.getName_prog_ar()));
                            items_v2.add(prog.getId_prog());
                        }
                        item_list(text);

                    }
                    return false;
                }

            });

        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns the original String when the search is null, empty or not found, and otherwise a
     * SpannableString with every match coloured blue.
     */
    public static CharSequence highlightText(String search, String originalText) {
        // ignore case and accents
        // the same thing is done for the search text
        if (search != null && ! search.equalsIgnoreCase("")) {
        // For example, "Café" normalizes to "cafe", and a search for "Caf" colors indexes 0 to 3
        // of the original. The search text is normalized the same way.
        String normalizedText =  Normalizer.normalize(originalText, Normalizer.Form.NFD)
                .replaceAll("[\\p{InCombiningDiacriticalMarks}\\u0653-\\u0655]+", "").toLowerCase();
        search = Normalizer.normalize(search, Normalizer.Form.NFD)
                .replaceAll("[\\p{InCombiningDiacriticalMarks}\\u0653-\\u0655]+", "").toLowerCase();

        int start = normalizedText.indexOf(search);
        // The isEmpty check matters after normalization. A search made only of marks becomes
        // empty, and indexOf with an empty string returns the start index, so the loop below would
        // never move forward.
        if (start < 0 || search.isEmpty()) {
            // not found, nothing to do
            return originalText;
        } else {
            // highlight each appearance in the original text
            // while searching in normalized text
            Spannable highlighted = new SpannableString(originalText);
            while (start >= 0) {
                // The hamza or madda split off the Arabic letters is removed too, so indices
                // line up with the original. Both ends are still clamped so a span never runs
                // past the original text.
                int spanStart = Math.min(start, originalText.length());
                int spanEnd = Math.min(start + search.length(),
                        originalText.length());

                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at
                // either edge of a match.
                highlighted.setSpan(new ForegroundColorSpan(Color.BLUE),
                        spanStart, spanEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Searching resumes after the unclamped end of the current match, so highlighted
                // matches never overlap and each pass moves on.
                start = normalizedText.indexOf(search, start + search.length());
            }

            return highlighted;
        }}
        else{
            return originalText;
        }
    }

     @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_OVERFLOW:
                mMenuDrawer.toggleMenu();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first closes a drawer that is open or still opening and stops there; in any other
        // drawer state the activity handles back normally.
        final int drawerState = mMenuDrawer.getDrawerState();
        if (drawerState == MenuDrawer.STATE_OPEN || drawerState == MenuDrawer.STATE_OPENING) {
            mMenuDrawer.closeMenu();
            return;
        }

        super.onBackPressed();
    }
}
