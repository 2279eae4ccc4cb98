/*
 * Binds two-line rows from parallel lists: p supplies the row count and the main text, d the
 * secondary text at the same position, and w only decides whether a row is bound at all. getView
 * reuses a recycled row or inflates the layout given at construction, then sets texts, sizes,
 * fonts and an end icon before returning it.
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

public class CustomListAdapter_daiara extends ArrayAdapter<String> {

    private Context mContext;
    private int id;
    private List<Integer> item_num_wilaya;
    private List<String> item_Daira_ar;
    private List<String> item_Daira_fr;
    private Typeface tf;
    private Typeface tf1;
    private Typeface tf2;

    /**
     * Only p is handed to ArrayAdapter, so w and d must each be at least as long as p.
     */
    public CustomListAdapter_daiara(Context context, int textViewResourceId, List<Integer> w, List<String> p, List<String> d) {
        super(context, textViewResourceId, p);
        mContext = context;
        id = textViewResourceId;
        item_num_wilaya = w;
        item_Daira_ar = p;
        item_Daira_fr = d;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View mView = convertView;

        if (mView == null) {
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mView = vi.inflate(id, null);
        }

        // Fonts are loaded from assets on every call; only tf and tf1 are applied below.
        tf1 = Typeface.createFromAsset(mContext.getAssets(), "fonts/msuighur.ttf");
        tf2 = Typeface.createFromAsset(mContext.getAssets(), "fonts/hacen-typographer.ttf");
        tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/TRADBD.ttf");



        final TextView tvName = (TextView) mView.findViewById(R.id.name_doct);
        final TextView tvWilaya = (TextView) mView.findViewById(R.id.wilaya_doc);

        // Binding depends on w being non-null at this position, not on the texts. A null entry
        // returns the row untouched, so a recycled row would still show its previous contents.
        if (item_num_wilaya.get(position) != null) {
            tvName.setTextColor(Color.BLACK);
            tvName.setText(" " + item_Daira_ar.get(position));
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContext.getResources().getInteger(R.integer.name_menu));

            //color icond
            int idImg = mContext.getResources().getIdentifier("ic_account_circle_green_500_24dp", "drawable", mContext.getPackageName());
            // API 17 and above put the icon in the end slot relative to layout direction; older
            // versions use the right slot.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                //for android 4.2 and above
                tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, idImg, 0);
            } else {
                //for less than android 4.2
                tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, idImg, 0);
            }
            //color icond

            tvWilaya.setTextColor(Color.BLACK);
            tvWilaya.setText(item_Daira_fr.get(position));


            tvWilaya.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContext.getResources().getInteger(R.integer.name_menu));
            // The second call replaces this one, so the name ends up in tf with bold style.
            tvName.setTypeface(tf);
            tvName.setTypeface(tf, Typeface.BOLD);
            tvWilaya.setTypeface(tf1);
        }
        return mView;
    }
}
