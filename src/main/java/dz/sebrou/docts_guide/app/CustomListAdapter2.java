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
 * Row adapter for a list of names with a wilaya label. The row count comes from docs, but wilay
 * and numdoc are read at the same position, so each must be at least as long as docs. A numdoc of
 * -1 marks a header row showing namsp, 0 marks a row with the home icon, and any other value gives
 * a plain striped row.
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
    private String namsp;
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

        // A recycled row may come in. Every branch below sets colors, background and icon again so
        // nothing from an earlier position carries over.
        if (mView == null) {
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mView = vi.inflate(id, null);
        }

        // Fonts are read from assets on each call. Only tf and tf1 are applied, at the end.
        tf1 = Typeface.createFromAsset(mContext.getAssets(), "fonts/msuighur.ttf");
        tf2 = Typeface.createFromAsset(mContext.getAssets(), "fonts/hacen-typographer.ttf");
        tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/TRADBD.ttf");

        final TextView tvName = (TextView) mView.findViewById(R.id.name_doct);
        final TextView tvWilaya = (TextView) mView.findViewById(R.id.wilaya_doc);

        // A null name leaves the row as inflated or recycled, with its old text.
        if (items_doc.get(position) != null) {
            // A header row shows namsp instead of the document name, and its text color is set in
            // the icon section below. The Integer is unboxed here, so a null numdoc entry throws
            // NullPointerException.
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
            // The header icon depends on num_sp, and any value other than the five listed uses
            // docmf. getIdentifier yields 0 when a name is missing.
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

            // Relative drawables put the icon on the end side, which follows the layout direction
            // from 4.2 on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                //for android 4.2 and above
                tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, idImg, 0);
                if (items_numdoc.get(position) == -1){
                    // setCompoundDrawables draws nothing unless bounds are set, so the header icon
                    // is fixed at 96 by 96 pixels. It replaces the relative icon set just above.
                    // An id5 of 0 makes getDrawable throw.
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
                    // Plain rows alternate background by position parity, so adjacent rows differ.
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
            String siwla;
            // Wilaya numbers 1 to 48 map to Arabic names. Any other value, including 0 and 100,
            // falls back to the same name as 16.
            if (items_wilay.get(position) == 1) {
                siwla = "أدرار";
            } else if (items_wilay.get(position) == 2) {
                siwla = "الشلف";
            } else if (items_wilay.get(position) == 3) {
                siwla = "الأغواط";
            } else if (items_wilay.get(position) == 4) {
                siwla = " أم البواقي";
            } else if (items_wilay.get(position) == 5) {
                siwla = "باتنة";
            } else if (items_wilay.get(position) == 6) {
                siwla = "بجاية";
            } else if (items_wilay.get(position) == 7) {
                siwla = "بسكرة";
            } else if (items_wilay.get(position) == 8) {
                siwla = "بشار";
            } else if (items_wilay.get(position) == 9) {
                siwla = "البليدة";
            } else if (items_wilay.get(position) == 10) {
                siwla = "البويرة";
            } else if (items_wilay.get(position) == 11) {
                siwla = "تمنراست";
            } else if (items_wilay.get(position) == 12) {
                siwla = "تبسة";
            } else if (items_wilay.get(position) == 13) {
                siwla = "تلمسان";
            } else if (items_wilay.get(position) == 14) {
                siwla = "تيارت";
            } else if (items_wilay.get(position) == 15) {
                siwla = " تيزي وزو";
            } else if (items_wilay.get(position) == 16) {
                siwla = "الجزائر";
            } else if (items_wilay.get(position) == 17) {
                siwla = "الجلفة";
            } else if (items_wilay.get(position) == 18) {
                siwla = "جيجل";
            } else if (items_wilay.get(position) == 19) {
                siwla = "سطيف";
            } else if (items_wilay.get(position) == 20) {
                siwla = "سعيدة";
            } else if (items_wilay.get(position) == 21) {
                siwla = "سكيكدة";
            } else if (items_wilay.get(position) == 22) {
                siwla = "سيدي بلعباس";
            } else if (items_wilay.get(position) == 23) {
                siwla = "عنابة";
            } else if (items_wilay.get(position) == 24) {
                siwla = "قالمة";
            } else if (items_wilay.get(position) == 25) {
                siwla = "قسنطينة";
            } else if (items_wilay.get(position) == 26) {
                siwla = "المدية";
            } else if (items_wilay.get(position) == 27) {
                siwla = "مستغانم";
            } else if (items_wilay.get(position) == 28) {
                siwla = "المسيلة";
            } else if (items_wilay.get(position) == 29) {
                siwla = "معسكر";
            } else if (items_wilay.get(position) == 30) {
                siwla = "ورقلة";
            } else if (items_wilay.get(position) == 31) {
                siwla = "وهران";
            } else if (items_wilay.get(position) == 32) {
                siwla = "البيض";
            } else if (items_wilay.get(position) == 33) {
                siwla = "إليزي";
            } else if (items_wilay.get(position) == 34) {
                siwla = "برج بوعريريج";
            } else if (items_wilay.get(position) == 35) {
                siwla = "بومرداس";
            } else if (items_wilay.get(position) == 36) {
                siwla = "الطارف";
            } else if (items_wilay.get(position) == 37) {
                siwla = "تندوف";
            } else if (items_wilay.get(position) == 38) {
                siwla = "تيسمسيلت";
            } else if (items_wilay.get(position) == 39) {
                siwla = "الوادي";
            } else if (items_wilay.get(position) == 40) {
                siwla = "خنشلة";
            } else if (items_wilay.get(position) == 41) {
                siwla = "سوق أهراس";
            } else if (items_wilay.get(position) == 42) {
                siwla = "تيبازة";
            } else if (items_wilay.get(position) == 43) {
                siwla = "ميلة";
            } else if (items_wilay.get(position) == 44) {
                siwla = "عين الدفلى";
            } else if (items_wilay.get(position) == 45) {
                siwla = "النعامة";
            } else if (items_wilay.get(position) == 46) {
                siwla = "عين تموشنت";
            } else if (items_wilay.get(position) == 47) {
                siwla = "غرداية";
            } else if (items_wilay.get(position) == 48) {
                siwla = "غليزان";
            } else {
                siwla = "الجزائر";
            }

            // 0 and 100 show no wilaya. Any other value shows the name plus its number, so 16
            // shows the name followed by "_16".
            if(items_wilay.get(position) != 0 && items_wilay.get(position) != 100){
                tvWilaya.setText(siwla + "_" + String.valueOf(items_wilay.get(position)));
                tvWilaya.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContext.getResources().getInteger(R.integer.name_menu));
            }else{
                tvWilaya.setText("");
            }

            // Header rows override the text set above, and this runs after it. A header with
            // wilaya 100 therefore shows the fallback name instead of staying empty.
            if (items_numdoc.get(position) == -1 && items_wilay.get(position) != 0) {

                tvWilaya.setText(" ولاية " + siwla);
                tvWilaya.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContext.getResources().getInteger(R.integer.name_menu));
                tvWilaya.setTextColor(Color.parseColor("#145A32"));

            }
            // A header with wilaya 0 shows the all-wilayas label instead.
            if (items_numdoc.get(position) == -1 && items_wilay.get(position) == 0) {

                tvWilaya.setText(" جميع الولايات ");
                tvWilaya.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContext.getResources().getInteger(R.integer.name_menu));
                tvWilaya.setTextColor(Color.parseColor("#145A32"));
            }

            // Applied last so it covers every branch above.
            tvName.setTypeface(tf, Typeface.BOLD);
            tvWilaya.setTypeface(tf1);
        }
        return mView;
    }
}
