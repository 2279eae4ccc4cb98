/*
 * Fills the rows of an about list. Each row is inflated from the given layout or reused from
 * convertView, then its icon, title and description are set from entry position of the matching
 * list. The row count comes from the titles list given to super, so the icon and description lists
 * need at least as many entries.
 */
package dz.sebrou.docts_guide.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * About rows over three parallel lists: entry i of each gives row i's icon, title and description.
 */
public class listAdapter_about extends ArrayAdapter<String> {

    private Context mContext;
    private int id;
    private List<Integer> items_icon;
    private List<String> items_title;
    private List<String> items_desc;

    public listAdapter_about(Context context, int textViewResourceId, List<Integer> icons, List<String> titles, List<String> descs) {
        // Passing titles to super makes the title list's size the row count.
        super(context, textViewResourceId, titles);
        mContext = context;
        id = textViewResourceId;
        items_icon = icons;
        items_title = titles;
        items_desc = descs;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View mView = convertView;
        // A recycled row already has the layout, so only the three values are set again.
        if (mView == null) {
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mView = vi.inflate(id, null);
        }
        ((ImageView) mView.findViewById(R.id.about_icon)).setImageResource(items_icon.get(position));
        ((TextView) mView.findViewById(R.id.about_title)).setText(items_title.get(position));
        ((TextView) mView.findViewById(R.id.about_desc)).setText(items_desc.get(position));
        return mView;
    }
}
