/*
 * Binds a list whose rows use one of two layouts, chosen per position from p_info. A value of 1
 * picks the layout id given at construction and its name_doct view; any other value picks
 * custom_list_parent and its textView view.
 */
package dz.sebrou.docts_guide.app;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class CustomListAdapter3 extends ArrayAdapter<CharSequence> {

    private Context mContext;
    private int id;
    private List<CharSequence> items;
    private List<CharSequence> items_en;
    private List<Integer> items_v2;
    private List<Integer> prog_info;
    private Typeface tf;
    private Typeface tf1;
    private Typeface tf2;
    private Context context;

    /**
     * p_info is read at every position of parents, so it must be at least as long and hold no null
     * elements.
     */
    public CustomListAdapter3(Context context, int textViewResourceId, List<Integer> p_info, List<CharSequence> parents, List<Integer> parents_v2, List<CharSequence> parents_en,Context context2) {
        super(context, textViewResourceId, parents);
        mContext = context;
        id = textViewResourceId;
        items = parents;
        items_en = parents_en;
        items_v2 = parents_v2;
        prog_info = p_info;
        this.context = context2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View mView = convertView;
        int idl;

        // A new row is inflated on every call and convertView is ignored, so a view built from the
        // other layout is never reused for the wrong kind of position.
        if(prog_info.get(position) == 1) {
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            idl = id;
            mView = vi.inflate(idl, null);
        } else{
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mView = vi.inflate(R.layout.custom_list_parent, null);
        }
        // Fonts come from context2's assets and are only stored in fields. The returned row gets
        // this position's text, in the text view of the layout chosen above.
        tf1 = Typeface.createFromAsset(context.getAssets(), "fonts/msuighur.ttf");
        tf2 = Typeface.createFromAsset(context.getAssets(), "fonts/hacen-typographer.ttf");
        tf = Typeface.createFromAsset(context.getAssets(), "fonts/hacen-typographer-heavy.ttf");

        // The view id follows the same p_info test as the layout choice, so each layout is
        // searched only for its own text view.
        TextView text = (TextView) mView.findViewById(prog_info.get(position) == 1 ? R.id.name_doct : R.id.textView);
        text.setText(items.get(position));
        return mView;
    }
}
