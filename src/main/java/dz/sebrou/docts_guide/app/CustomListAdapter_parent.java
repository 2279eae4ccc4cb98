/*
 * Binds single-text rows from parents, each with an end icon chosen by the parents_v2 value at the
 * same position, falling back to a generic icon when no drawable matches. The bold font comes from
 * the first context's assets, while text size and drawable lookups go through context2's
 * resources.
 */
package dz.sebrou.docts_guide.app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class CustomListAdapter_parent extends ArrayAdapter<String> {

    private Context mContext;
    private int id;
    private List<String> items;
    private List<Integer> items_v2;
    private Typeface tf;
    private Context context;

    public CustomListAdapter_parent(Context context, int textViewResourceId, List<String> parents, List<Integer> parents_v2,Context context2) {
        super(context, textViewResourceId, parents);
        mContext = context;
        id = textViewResourceId;
        items = parents;
        items_v2 = parents_v2;
        this.context = context2;
        // Loaded once here instead of on each row, then reused by every getView call.
        tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/TRADBD.ttf");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View mView = convertView;

        if (mView == null) {
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mView = vi.inflate(id, null);
        }

        TextView tvtext = (TextView) mView.findViewById(R.id.textView);
        // A null text skips binding and returns the row as it was inflated or recycled.
        if(items.get(position) != null) {
            tvtext.setTextColor(Color.BLACK);
            tvtext.setText(items.get(position));
            tvtext.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getResources().getInteger(R.integer.name_menu));

            //color icond
            int id  = context.getResources().getIdentifier("icon_" + String.valueOf(items_v2.get(position)),"drawable", context.getPackageName());
            if(id == 0){
                id  = context.getResources().getIdentifier("icon_" + "info","drawable", context.getPackageName());
            }
            // API 17 and above place the icon in the end slot relative to layout direction; older
            // versions use the right slot.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                //for android 4.2 and above
                tvtext.setCompoundDrawablesRelativeWithIntrinsicBounds( 0,0, id, 0);
                tvtext.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getResources().getInteger(R.integer.name_menu));
            }else{
                //for less than android 4.2
                tvtext.setCompoundDrawablesWithIntrinsicBounds( 0,0, id, 0);
                tvtext.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getResources().getInteger(R.integer.name_menu));
            }
            //color icond
            tvtext.setTypeface(tf, Typeface.BOLD);
        }

        return mView;
    }

}
