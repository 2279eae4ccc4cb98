/*
 * Shows one program record from the local database. onCreate prepares the database, reads the
 * "id_prog" extra and takes the first row from getProg. It then loads that row's image from assets
 * and fills five title/value text pairs, restyling each one through overrideFonts. The mMenuDrawer
 * inherited from BaseListSample2 gets this layout as content, and this class sets its edge and
 * drag mode through overrides. Drawer item clicks, the action-bar icon and the back key close,
 * toggle or close it. The search action only echoes typed text in toasts.
 */
package dz.sebrou.docts_guide.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SearchViewCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solmenix.DatabaseHelper;
import com.solmenix.Prog_list;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

/**
 * Detail screen for one program record, with the menu drawer from BaseListSample2 opening from the
 * end edge.
 */
public class Details_prog_menu extends BaseListSample2 {


    /**
     * Bundle key that onSaveInstanceState writes mContentText under and onCreate reads it back
     * from.
     */
    private static final String STATE_CONTENT_TEXT = "net.simonvt.menudrawer.samples.RightDrawerSample.contentText";

    /**
     * Item id given to the drawer icon in onCreateOptionsMenu and matched in
     * onOptionsItemSelected.
     */
    private static final int MENU_OVERFLOW = 1;

    private String mContentText;
    /**
     * Created in onCreate with the app's internal files path; getProg is only reached after
     * prepareDatabase returns without an IOException.
     */
    DatabaseHelper dbHelper = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mContentText = savedInstanceState.getString(STATE_CONTENT_TEXT);
        }

        mMenuDrawer.setContentView(R.layout.activity_details_prog);

        dbHelper = new DatabaseHelper(this,getFilesDir().getAbsolutePath());
        // An IOException here closes the screen, since there is then no database to query.
        try {
            dbHelper.prepareDatabase();
        } catch (IOException e) {
            finish();
            return;
        }

        // getInt yields 0 when the "id_prog" key is absent, and getExtras is null when the Intent
        // carries no extras at all.
        Bundle c_intent = getIntent().getExtras();
        Integer id_prog = c_intent.getInt("id_prog");
        List<Prog_list> product_list = dbHelper.getProg(id_prog,0,"10x91");
        // Only the first row is shown; the query must return at least one row, since get(0) on an
        // empty list throws.
        Prog_list product =product_list.get(0);

        ImageView prog_img = (ImageView) findViewById(R.id.prog_img);
        try {
            // The asset path is built from the record's id and image field, e.g. id 7 with image
            // field "png" opens "images_prog/7.png".
            InputStream inputStream = getAssets().open("images_prog/"+product.getId_prog() + "." + product.getImage_prog() );
            Drawable d = Drawable.createFromStream(inputStream, null);
            inputStream.close();
            prog_img.setImageDrawable(d);
        }
        catch(IOException ex) {
            // If the image cannot be opened, the image view stays as inflated and the text fields
            // below are still filled.
        }

        TextView tit_descript = (TextView) findViewById(R.id.tit_descript_prog);
        TextView view_descript = (TextView) findViewById(R.id.view_descript_prog);
        view_descript.setText(String.valueOf(product.getDescript_prog_ar()));
        // Titles are styled at size 150 and most values at 60; the program name value below uses
        // 100.
        overrideFonts(this,tit_descript,150);
        overrideFonts(this,view_descript,60);

        TextView tit_license = (TextView) findViewById(R.id.tit_license);
        TextView view_license = (TextView) findViewById(R.id.view_license);
        view_license.setText(String.valueOf(product.getLicense_prog()));
        overrideFonts(this,tit_license,150);
        overrideFonts(this,view_license,60);

        TextView tit_name_prog = (TextView) findViewById(R.id.tit_name_prog);
        TextView view_name_prog = (TextView) findViewById(R.id.view_name_prog);
        view_name_prog.setText(String.valueOf(product.getName_prog_ar()));
        overrideFonts(this,tit_name_prog,150);
        overrideFonts(this,view_name_prog,100);

        TextView tit_os_prog = (TextView) findViewById(R.id.tit_os_prog);
        TextView view_os_prog = (TextView) findViewById(R.id.view_os_prog);
        view_os_prog.setText(String.valueOf(product.getOs_prog()));
        overrideFonts(this,tit_os_prog,150);
        overrideFonts(this,view_os_prog,60);

        TextView tit_website = (TextView) findViewById(R.id.tit_website);
        TextView view_website = (TextView) findViewById(R.id.view_website);
        view_website.setText(String.valueOf(product.getWebsite_prog()));
        overrideFonts(this,tit_website,150);
        overrideFonts(this,view_website,60);




    }



    @Override
    protected Position getDrawerPosition() {
        return Position.END;
    }

    @Override
    protected int getDragMode() {
        return MenuDrawer.MENU_DRAG_CONTENT;
    }

    /**
     * Opens RightDrawerSample2 with the clicked item's mId as "Details_id_item", then closes the
     * drawer so it is shut when the user returns.
     */
    @Override
    protected void onMenuItemClicked(int position, Item_old item) {
        Intent intent = new Intent(Details_prog_menu.this,RightDrawerSample2.class);
        intent.putExtra("Details_id_item", item.mId);
        startActivityForResult(intent, 0);
        mMenuDrawer.closeMenu();
    }

    /**
     * Writes whatever mContentText holds, null included, so it survives recreation along with the
     * base class state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CONTENT_TEXT, mContentText);
    }


    /**
     * Walks the view tree depth-first: a ViewGroup passes the call to each child, and each
     * TextView leaf gets the Hacen_tun asset font and then the given size. Any exception, from
     * loading the font or from parsing the size, is swallowed, so the view keeps whatever was
     * applied before the failure.
     */
    private void overrideFonts(final Context context, final View v,int fontsize) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    overrideFonts(context, child,fontsize);
                }
            } else if (v instanceof TextView) {
                ((TextView) v).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Hacen_tun.ttf"));
                ((TextView) v).setTextSize(Float.parseFloat(fontsize+"dp"));
            }
        } catch (Exception e) {
        }

    }





    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This collapsible_edittext action view is kept only when SearchViewCompat returns no
        // search view; otherwise the setActionView call further down replaces it.
        MenuItem item = menu.add("Search");
        item.setActionView(R.layout.collapsible_edittext);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setShowAsAction(item,MenuItemCompat.SHOW_AS_ACTION_ALWAYS | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        final View searchView = SearchViewCompat.newSearchView(this);
        if (searchView != null) {
            final Details_prog_menu activity = this;
            SearchViewCompat.setOnQueryTextListener(searchView, new SearchViewCompat.OnQueryTextListenerCompat() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    // Each text change shows the current query in a short toast; returning true
                    // marks the change as handled.
                    Toast.makeText(activity, newText, Toast.LENGTH_SHORT).show();
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    Toast.makeText(activity, query, Toast.LENGTH_SHORT).show();
                    // Returning false leaves the submit to the search view's default handling
                    // after the toast.
                    return false;
                }
            });
            MenuItemCompat.setActionView(item, searchView);
        }

        MenuItem drawerItem = menu.add(Menu.NONE, MENU_OVERFLOW, 0, null);
        drawerItem.setIcon(R.drawable.ic_drawer);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            drawerItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        drawerItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }





    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The drawer icon toggles the drawer; every other item goes to the base class.
        if (itemId == MENU_OVERFLOW) {
            mMenuDrawer.toggleMenu();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes the drawer while it is open or still opening; in any other state, closing or
        // closed, the normal back handling runs.
        final int drawerState = mMenuDrawer.getDrawerState();
        if (drawerState == MenuDrawer.STATE_OPEN || drawerState == MenuDrawer.STATE_OPENING) {
            mMenuDrawer.closeMenu();
        } else {
            super.onBackPressed();
        }
    }
}
