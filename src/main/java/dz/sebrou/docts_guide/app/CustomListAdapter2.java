/*
 * Builds each row of a list from parallel lists: docs supplies the row count and entry names,
 * while wilay and numdoc at the same position choose the location text, icon, colors and style.
 * getView reuses a recycled row or inflates the layout given at construction. It then rewrites
 * both text views on every call, so a recycled row keeps nothing from its earlier position. A
 * numdoc value of -1 marks a header row that shows namsp and a drawable picked by num_sp, and 0
 * marks a second highlighted style. Any other value gets striped backgrounds, and location codes
 * become Arabic place names through one chain of comparisons.
 */
package dz.sebrou.docts_guide.app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Only docs is handed to ArrayAdapter, so the row count comes from it alone. wilay and numdoc are
 * read at the same position, so both must be at least as long as docs. They must also hold no null
 * elements, since comparing them with int literals unboxes them.
 */
public class CustomListAdapter2 extends ArrayAdapter<String> {

    private Context mContext;
    private int id;
    private List<Integer> items_numdoc;
    private List<Integer> items_wilay;
    private List<String> items_doc;
    private Typeface tf;
    private Typeface tf1;
    private Typeface tf2;
    /**
     * Shown in place of the entry name on header rows, meaning rows whose numdoc value is -1.
     */
    private String namsp;
    /**
     * Picks the header drawable in getView: 69, 68, 70, 51 and 72 each map to their own drawable
     * name, and every other value maps to the default one.
     */
    private int num_sp;

    public CustomListAdapter2(Context context, int textViewResourceId, List<Integer> wilay, List<String> docs, List<Integer> numdoc,String namsp,int num_sp) {
        super(context, textViewResourceId, docs);
        mContext = context;
        id = textViewResourceId;
        items_wilay = wilay;
        items_doc = docs;
        items_numdoc = numdoc;
        this.namsp = namsp;
        this.num_sp = num_sp;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View mView = convertView;

        // Only a null convertView inflates the layout. A recycled row is reused as it is, so every
        // style below has to be set again for each position.
        if (mView == null) {
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mView = vi.inflate(id, null);
        }

        // Fonts are loaded from assets on each call; only tf and tf1 end up applied to the text
        // views.
        tf1 = Typeface.createFromAsset(mContext.getAssets(), "fonts/msuighur.ttf");
        tf2 = Typeface.createFromAsset(mContext.getAssets(), "fonts/hacen-typographer.ttf");
        tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/TRADBD.ttf");

        final TextView tvName = (TextView) mView.findViewById(R.id.name_doct);
        final TextView tvWilaya = (TextView) mView.findViewById(R.id.wilaya_doc);

        // A null name skips all binding and returns the row exactly as it was inflated or
        // recycled.
        if (items_doc.get(position) != null) {
            // Header rows keep whatever text color they had until the icon block below sets one;
            // other rows get black here.
            if(items_numdoc.get(position) == -1){
                tvName.setText(namsp);
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContext.getResources().getInteger(R.integer.name_menu));

            } else {
                tvName.setTextColor(Color.BLACK);
                tvName.setText(" " + items_doc.get(position));
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContext.getResources().getInteger(R.integer.name_menu));
            }
            //color icond
            int idImg = mContext.getResources().getIdentifier("ic_account_circle_green_500_24dp", "drawable", mContext.getPackageName());
            int idP = mContext.getResources().getIdentifier("iconhome", "drawable", mContext.getPackageName());
            int id5;
            if (num_sp == 69) {
                id5 = mContext.getResources().getIdentifier("hospital", "drawable", mContext.getPackageName());
            } else if (num_sp == 68) {
                id5 = mContext.getResources().getIdentifier("microscop", "drawable", mContext.getPackageName());
            } else if (num_sp == 70) {
                id5 = mContext.getResources().getIdentifier("himaya", "drawable", mContext.getPackageName());
            } else if (num_sp == 51) {
                id5 = mContext.getResources().getIdentifier("pharmacy", "drawable", mContext.getPackageName());
            } else if (num_sp == 72) {
                id5 = mContext.getResources().getIdentifier("glassemaker", "drawable", mContext.getPackageName());
            } else {
                id5 = mContext.getResources().getIdentifier("docmf", "drawable", mContext.getPackageName());
            }

            // API 17 and above place the icon in the end slot relative to layout direction; older
            // versions use the right slot.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                //for android 4.2 and above
                tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, idImg, 0);
                // The header row replaces the end icon with the num_sp drawable. Its bounds are
                // set to 96 by 96 pixels because setCompoundDrawables uses the given bounds rather
                // than the intrinsic size.
                if (items_numdoc.get(position) == -1){
                    Drawable d = ContextCompat.getDrawable(mContext, id5);
                    d.setBounds(0, 0, 96, 96);
                    tvName.setCompoundDrawables(null, null, d, null);// ... with right drawable.
                    tvName.setTextColor(Color.parseColor("#145A32"));
                    mView.setBackgroundColor(Color.parseColor("#A9DFBF"));
                } else if (items_numdoc.get(position) == 0) {
                    tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, idP, 0);
                    tvName.setTextColor(Color.parseColor("#21618C"));
                    mView.setBackgroundColor(Color.parseColor("#F0D5D9"));

                } else {
                    // Ordinary rows alternate backgrounds by position parity, so position 4 gets
                    // F2F3F4 and position 5 gets FFFFFF. Setting a color in both cases keeps a
                    // recycled row from carrying a stale one.
                    if (position % 2 == 0) {
                        mView.setBackgroundColor(Color.parseColor("#F2F3F4"));
                    } else {
                        mView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                    tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, idImg, 0);
                }
            } else {
                //for less than android 4.2
                if (items_numdoc.get(position) == -1){
                    tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, idP, 0);
                    tvName.setTextColor(Color.parseColor("#145A32"));
                    mView.setBackgroundColor(Color.parseColor("#A9DFBF"));

                } else if (items_numdoc.get(position) == 0) {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, idP, 0);
                    tvName.setTextColor(Color.parseColor("#21618C"));
                    mView.setBackgroundColor(Color.parseColor("#F0D5D9"));

                } else {
                    if (position % 2 == 0) {
                        mView.setBackgroundColor(Color.parseColor("#F2F3F4"));
                    } else {
                        mView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                    tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, idImg, 0);
                }
            }
            //color icond

            tvWilaya.setTextColor(Color.BLACK);
            // Codes 1 through 48 each map to one Arabic place name. Any other code, including 0
            // and 100, falls through to the same name as code 16.
            String wilaya_txt;
            if (items_wilay.get(position) == 1) {
                wilaya_txt = "أدرار";
            } else if (items_wilay.get(position) == 2) {
                wilaya_txt = "الشلف";
            } else if (items_wilay.get(position) == 3) {
                wilaya_txt = "الأغواط";
            } else if (items_wilay.get(position) == 4) {
                wilaya_txt = " أم البواقي";
            } else if (items_wilay.get(position) == 5) {
                wilaya_txt = "باتنة";
            } else if (items_wilay.get(position) == 6) {
                wilaya_txt = "بجاية";
            } else if (items_wilay.get(position) == 7) {
                wilaya_txt = "بسكرة";
            } else if (items_wilay.get(position) == 8) {
                wilaya_txt = "بشار";
            } else if (items_wilay.get(position) == 9) {
                wilaya_txt = "البليدة";
            } else if (items_wilay.get(position) == 10) {
                wilaya_txt = "البويرة";
            } else if (items_wilay.get(position) == 11) {
                wilaya_txt = "تمنراست";
            } else if (items_wilay.get(position) == 12) {
                wilaya_txt = "تبسة";
            } else if (items_wilay.get(position) == 13) {
                wilaya_txt = "تلمسان";
            } else if (items_wilay.get(position) == 14) {
                wilaya_txt = "تيارت";
            } else if (items_wilay.get(position) == 15) {
                wilaya_txt = " تيزي وزو";
            } else if (items_wilay.get(position) == 16) {
                wilaya_txt = "الجزائر";
            } else if (items_wilay.get(position) == 17) {
                wilaya_txt = "الجلفة";
            } else if (items_wilay.get(position) == 18) {
                wilaya_txt = "جيجل";
            } else if (items_wilay.get(position) == 19) {
                wilaya_txt = "سطيف";
            } else if (items_wilay.get(position) == 20) {
                wilaya_txt = "سعيدة";
            } else if (items_wilay.get(position) == 21) {
                wilaya_txt = "سكيكدة";
            } else if (items_wilay.get(position) == 22) {
                wilaya_txt = "سيدي بلعباس";
            } else if (items_wilay.get(position) == 23) {
                wilaya_txt = "عنابة";
            } else if (items_wilay.get(position) == 24) {
                wilaya_txt = "قالمة";
            } else if (items_wilay.get(position) == 25) {
                wilaya_txt = "قسنطينة";
            } else if (items_wilay.get(position) == 26) {
                wilaya_txt = "المدية";
            } else if (items_wilay.get(position) == 27) {
                wilaya_txt = "مستغانم";
            } else if (items_wilay.get(position) == 28) {
                wilaya_txt = "المسيلة";
            } else if (items_wilay.get(position) == 29) {
                wilaya_txt = "معسكر";
            } else if (items_wilay.get(position) == 30) {
                wilaya_txt = "ورقلة";
            } else if (items_wilay.get(position) == 31) {
                wilaya_txt = "وهران";
            } else if (items_wilay.get(position) == 32) {
                wilaya_txt = "البيض";
            } else if (items_wilay.get(position) == 33) {
                wilaya_txt = "إليزي";
            } else if (items_wilay.get(position) == 34) {
                wilaya_txt = "برج بوعريريج";
            } else if (items_wilay.get(position) == 35) {
                wilaya_txt = "بومرداس";
            } else if (items_wilay.get(position) == 36) {
                wilaya_txt = "الطارف";
            } else if (items_wilay.get(position) == 37) {
                wilaya_txt = "تندوف";
            } else if (items_wilay.get(position) == 38) {
                wilaya_txt = "تيسمسيلت";
            } else if (items_wilay.get(position) == 39) {
                wilaya_txt = "الوادي";
            } else if (items_wilay.get(position) == 40) {
                wilaya_txt = "خنشلة";
            } else if (items_wilay.get(position) == 41) {
                wilaya_txt = "سوق أهراس";
            } else if (items_wilay.get(position) == 42) {
                wilaya_txt = "تيبازة";
            } else if (items_wilay.get(position) == 43) {
                wilaya_txt = "ميلة";
            } else if (items_wilay.get(position) == 44) {
                wilaya_txt = "عين الدفلى";
            } else if (items_wilay.get(position) == 45) {
                wilaya_txt = "النعامة";
            } else if (items_wilay.get(position) == 46) {
                wilaya_txt = "عين تموشنت";
            } else if (items_wilay.get(position) == 47) {
                wilaya_txt = "غرداية";
            } else if (items_wilay.get(position) == 48) {
                wilaya_txt = "غليزان";
            } else {
                wilaya_txt = "الجزائر";
            }

            // Codes 0 and 100 show no location text. Any other code shows the name, an underscore
            // and the code, so code 31 yields its name followed by "_31".
            if(items_wilay.get(position) != 0 && items_wilay.get(position) != 100){
                tvWilaya.setText(wilaya_txt + "_" + String.valueOf(items_wilay.get(position)));
                tvWilaya.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContext.getResources().getInteger(R.integer.name_menu));
            }else{
                tvWilaya.setText("");
            }

            // Header rows override the text set above. A nonzero code shows the fixed prefix plus
            // the name, so code 100 shows the prefix with the fallback name, while code 0 gets a
            // fixed text of its own below.
            if (items_numdoc.get(position) == -1 && items_wilay.get(position) != 0) {

                tvWilaya.setText(" ولاية " + wilaya_txt);
                tvWilaya.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContext.getResources().getInteger(R.integer.name_menu));
                tvWilaya.setTextColor(Color.parseColor("#145A32"));

            }
            if (items_numdoc.get(position) == -1 && items_wilay.get(position) == 0) {

                tvWilaya.setText(" جميع الولايات ");
                tvWilaya.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContext.getResources().getInteger(R.integer.name_menu));
                tvWilaya.setTextColor(Color.parseColor("#145A32"));
            }

            // The name is drawn bold in tf and the location text in tf1 on every bound row.
            tvName.setTypeface(tf, Typeface.BOLD);
            tvWilaya.setTypeface(tf1);
        }
        return mView;
    }
}
