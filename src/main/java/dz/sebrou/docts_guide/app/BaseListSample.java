/*
 * Base for drawer activities. onCreate prepares the database, attaches a MenuDrawer behind the
 * content and fills a ListView with getMenuItems through MenuAdapter. The position and drag mode
 * come from the subclass. A tap stores the position in both the activity and the adapter, repaints
 * the highlight and passes the row's Item_old to the subclass's onMenuItemClicked. getMenuItems
 * runs once, after dbHelper is ready. An override such as BaseListSample2's may ignore the
 * database, but then rData stays empty.
 */
package dz.sebrou.docts_guide.app;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solmenix.DatabaseHelper;
import com.solmenix.specialite_items;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

/**
 * Prepares the database and attaches a menu drawer whose rows are the specialities. A tapped row
 * becomes the active one and is handed to onMenuItemClicked.
 */
public abstract class BaseListSample extends AppCompatActivity {

    private static final String TAG = "BaseListSample";

    protected MenuDrawer mMenuDrawer;
    protected MenuAdapter mAdapter;
    /**
     * Starts at 0 while the adapter's copy starts at -1, so until the first tap no row is
     * highlighted.
     */
    protected int mActivePosition = 0;
    /**
     * Package-private so subclasses in this package can query it; it exists from onCreate onwards.
     */
    DatabaseHelper dbHelper;
    /**
     * The specialities as "id" (num_sp) and "name" maps, in drawer order, for the spinners.
     */
    List<Map<String, Object>> rData = new ArrayList<Map<String, Object>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbHelper = new DatabaseHelper(this, getFilesDir().getAbsolutePath());
        try {
            // A failure is only logged; the drawer is still built and getMenuItems still queries
            // the helper.
            dbHelper.prepareDatabase();
        } catch (IOException e) {
            Log.e(TAG, "prepareDatabase", e);
        }

        // The abstract getters are called from inside this onCreate, so subclasses must answer
        // them without relying on state that their own onCreate sets after calling super.
        mMenuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND, getDrawerPosition(), getDragMode());
        mAdapter = new MenuAdapter(this, getMenuItems());
        ListView list = new ListView(this);
        list.setBackgroundColor(Color.parseColor("#ECF0F1"));
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mActivePosition = position;
                // The drawer marks the tapped view itself; the next line handles the row
                // background through the adapter.
                mMenuDrawer.setActiveView(view, position);
                mAdapter.setActivePosition(position);
                onMenuItemClicked(position, mAdapter.getItem(position));
            }
        });
        mMenuDrawer.setMenuView(list);
    }

    /**
     * The drawer rows: each speciality as Item_old(position, name_sp, num_sp).
     */
    protected List<Item_old> getMenuItems() {
        List<Item_old> items = new ArrayList<Item_old>();
        List<specialite_items> s = dbHelper.getSpecialite(10121991);// all
        for (int i = 0; i < s.size(); i++) {
            specialite_items sc = s.get(i);
            items.add(new Item_old(i, sc.getName_sp(), sc.getNum_sp()));
            Map<String, Object> m = new HashMap<String, Object>();
            m.put("id", sc.getNum_sp());
            m.put("name", sc.getName_sp());
            // Each call appends, so rData's entry i matches drawer row i only while getMenuItems
            // runs once.
            rData.add(m);
        }
        return items;
    }

    protected abstract void onMenuItemClicked(int position, Item_old item);

    protected abstract int getDragMode();

    protected abstract Position getDrawerPosition();

    /**
     * Drawer rows showing each item's title, the active one on a coloured background.
     */
    protected static class MenuAdapter extends ArrayAdapter<Item_old> {

        /**
         * -1 matches no row, so nothing is highlighted until setActivePosition is called.
         */
        private int mActivePosition = -1;

        MenuAdapter(Context context, List<Item_old> items) {
            super(context, android.R.layout.simple_list_item_1, items);
        }

        public void setActivePosition(int activePosition) {
            mActivePosition = activePosition;
            // Re-runs getView for the visible rows, so the old row loses its colour and the new
            // one gains it.
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // simple_list_item_1's root is a TextView, hence the cast. Its text is then replaced
            // with mTitle instead of the item's toString.
            TextView v = (TextView) super.getView(position, convertView, parent);
            v.setText(getItem(position).mTitle);
            // Both branches set a colour because a recycled view would otherwise keep the previous
            // row's highlight.
            v.setBackgroundColor(position == mActivePosition ? Color.parseColor("#A9DFBF") : Color.TRANSPARENT);
            return v;
        }
    }
}
