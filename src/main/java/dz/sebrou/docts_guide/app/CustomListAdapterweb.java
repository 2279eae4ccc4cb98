/*
 * Turns each row of a list of string-keyed maps into a list item with a bold name line and a
 * province line, styled by the row's Num_doct and Wilaya_doct values and by the adapter-wide
 * num_sp. getView reuses the recycled view or inflates the layout given at construction, parses
 * the row's fields, then picks the text, end icon, colors and fonts. A row whose Num_doct is -1 is
 * drawn as a header: it shows the adapter's namsp text, a num_sp icon and a tinted background,
 * while ordinary rows alternate two backgrounds by position.
 */
package dz.sebrou.docts_guide.app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * The list handed to the constructor goes to ArrayAdapter as well, so the count comes from the
 * same rows that getView reads through rdata.
 */
public class CustomListAdapterweb extends ArrayAdapter<Map<String,Object>> {

    /**
     * Layout resource inflated for each new row view.
     */
    private int id;
    private List<Map<String,Object>> rdata ;
    /**
     * Picks the header icon for the whole adapter; the row's own Num_sp field plays no part in
     * that choice.
     */
    private int num_sp;
    /**
     * Text shown in place of a name on header rows.
     */
    private String namsp;
    private Typeface nameTypeface,wilayaTypeface,hacenTypeface;
    private Context mContext;
    public CustomListAdapterweb(Context context, int textViewResourceId, List<Map<String,Object>> rdata,String name_sp,int nums) {
        super(context, textViewResourceId, rdata);
        mContext = context;
        id = textViewResourceId;
        this.rdata = rdata ;
        namsp=name_sp;
        num_sp=nums;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View mView = convertView;
        int Num_doct,wilayaNu,tel1,tel2;
        String name_doc,address,mail,descript;
        // A recycled view keeps the colors and icons set for its previous row, and a branch below
        // that sets none of them leaves those values in place.
        if(mView == null){
            LayoutInflater vi = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the row root gets no LayoutParams from the list.
            mView = vi.inflate(id, null);
        }

        int NumSp = 0;
        Map<String,Object> row = rdata.get(position);

        // Every numeric field must be stored as integer text: a missing key throws
        // NullPointerException and text that is not a whole number throws NumberFormatException.
        // Phone numbers become ints, so "0555123456" parses to 555123456 and anything above
        // Integer.MAX_VALUE throws.
        Num_doct = Integer.parseInt(row.get("Num_doct").toString());
        name_doc = row.get("Name_doct").toString();
        NumSp = Integer.parseInt(row.get("Num_sp").toString());
        address = row.get("Adress_doct").toString();
        tel1 = Integer.parseInt(row.get("Tel1_doct").toString());
        tel2 = Integer.parseInt(row.get("Tel2_doct").toString());
        mail = row.get("Email_doct").toString();
        wilayaNu = Integer.parseInt(row.get("Wilaya_doct").toString());
        descript = row.get("description_doct").toString();

        //Font
        wilayaTypeface = Typeface.createFromAsset(mContext.getAssets(),
                "fonts/msuighur.ttf");
        hacenTypeface = Typeface.createFromAsset(mContext.getAssets(),
                "fonts/hacen-typographer.ttf");
        nameTypeface = Typeface.createFromAsset(mContext.getAssets(),
                "fonts/TRADBD.ttf");
        TextView name_doct=(TextView) mView.findViewById(R.id.name_doct);
        TextView wilaya_doct=(TextView) mView.findViewById(R.id.wilaya_doc);



        if (rdata.get(position) != null ) {
            // Num_doct -1 marks a header row, which shows namsp; any other value shows the row's
            // name with a leading space.
            if(Num_doct==-1) {
                name_doct.setText(namsp);
                name_doct.setTextSize(TypedValue.COMPLEX_UNIT_SP,mContext.getResources().getInteger(R.integer.name_menu));

            }
            else{
                name_doct.setTextColor(Color.BLACK);
                name_doct.setText(" "+name_doc);
                name_doct.setTextSize(TypedValue.COMPLEX_UNIT_SP,mContext.getResources().getInteger(R.integer.name_menu));
            }

            // getIdentifier returns 0 when no drawable has that name, and a 0 resource id leaves
            // that side of the TextView without an icon.
            int icon_id = mContext.getResources().getIdentifier("ic_account_circle_green_500_24dp", "drawable",
                    mContext.getPackageName());

            int home_icon = mContext.getResources().getIdentifier("iconhome", "drawable",
                    mContext.getPackageName());


              // The header icon depends only on num_sp; a value matching none of the listed codes
              // falls through to the "docmf" drawable.
              int Ic_sp =0 ;
              if (num_sp==69){  /// Hospital
                Ic_sp = mContext.getResources().getIdentifier("hospital", "drawable",
                        mContext.getPackageName());
            }
            else if (num_sp==68) { // Lab analyse
                Ic_sp = mContext.getResources().getIdentifier("microscop", "drawable",
                        mContext.getPackageName());
            }
            else if (num_sp==70) {  // Health center
                Ic_sp = mContext.getResources().getIdentifier("himaya", "drawable",
                        mContext.getPackageName());
            }
            else if (num_sp==51) {  // Pharmacy
                Ic_sp = mContext.getResources().getIdentifier("pharmacy", "drawable",
                        mContext.getPackageName());
            }
            else if (num_sp==72) {  // Glasses maker
                Ic_sp = mContext.getResources().getIdentifier("glassemaker", "drawable",
                        mContext.getPackageName());
            }else{
                Ic_sp = mContext.getResources().getIdentifier("docmf", "drawable",
                        mContext.getPackageName());
            }
            // Relative (start/end) compound drawables need API 17; older devices take the
            // left/top/right/bottom branch below, which also gives header rows the home icon
            // instead of the num_sp icon.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // Every row first gets the default end icon; the header branch then replaces it
                // with the scaled num_sp icon.
                name_doct.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon_id, 0);
                if(Num_doct==-1){

                    Drawable mIcon=ContextCompat.getDrawable(mContext,Ic_sp);
                    // setCompoundDrawables uses the drawable's own bounds, so without this 96x96
                    // box the icon would have zero size and not show.
                    mIcon.setBounds(0,0,96,96);
                    name_doct.setCompoundDrawables(null,null,mIcon,null);
                    name_doct.setTextColor(Color.parseColor("#E92F4B"));
                    mView.setBackgroundColor(Color.parseColor("#F0D5D9"));
                }
                else if (Num_doct!=0){
                    // Even positions get the light grey and odd positions white, e.g. positions 0
                    // and 2 grey, 1 and 3 white.
                    if (position % 2 == 0) mView.setBackgroundColor(Color.parseColor("#F2F3F4"));
                    else mView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    name_doct.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon_id, 0);

                }

            }
            else
            {

                if(Num_doct==-1) {
                    name_doct.setCompoundDrawablesWithIntrinsicBounds(0, 0, home_icon, 0);
                    name_doct.setTextColor(Color.parseColor("#E92F4B"));
                    mView.setBackgroundColor(Color.parseColor("#F0D5D9"));
                }
                else if(Num_doct==0){
                    name_doct.setCompoundDrawablesWithIntrinsicBounds(0, 0, home_icon, 0);
                    name_doct.setTextColor(Color.parseColor("#21618C"));
                    mView.setBackgroundColor(Color.parseColor("#E6B0AA"));
                }
           else {
                if (position % 2 == 0) mView.setBackgroundColor(Color.parseColor("#F2F3F4"));
                
                else mView.setBackgroundColor(Color.parseColor("#FFFFFF"));
          name_doct.setCompoundDrawablesWithIntrinsicBounds(0, 0,icon_id, 0);
                }

            }


            //wilaya name to display in list doctors
            wilaya_doct.setTextColor(Color.BLACK);
            // Starts with the same text as code 16 and keeps it for any value outside 1 to 48, so
            // a value of 49 shows that text followed by "_49".
            String Wilaya = "الجزائر";
            if(wilayaNu == 1) Wilaya = "أدرار";
            else if(wilayaNu == 2) Wilaya = "الشلف";
            else if(wilayaNu == 3) Wilaya = "الأغواط";
            else if(wilayaNu == 4) Wilaya = " أم البواقي";
            else if(wilayaNu == 5) Wilaya = "باتنة";
            else if(wilayaNu == 6) Wilaya = "بجاية";
            else if(wilayaNu == 7) Wilaya = "بسكرة";
            else if(wilayaNu == 8) Wilaya = "بشار";
            else if(wilayaNu == 9) Wilaya = "البليدة";
            else if(wilayaNu == 10) Wilaya = "البويرة";
            else if(wilayaNu == 11) Wilaya = "تمنراست";
            else if(wilayaNu == 12) Wilaya = "تبسة";
            else if(wilayaNu == 13) Wilaya = "تلمسان";
            else if(wilayaNu == 14) Wilaya = "تيارت";
            else if(wilayaNu == 15) Wilaya = " تيزي وزو";
            else if(wilayaNu == 16) Wilaya = "الجزائر";
            else if(wilayaNu == 17) Wilaya = "الجلفة";
            else if(wilayaNu == 18) Wilaya = "جيجل";
            else if(wilayaNu == 19) Wilaya = "سطيف";
            else if(wilayaNu == 20) Wilaya = "سعيدة";
            else if(wilayaNu == 21) Wilaya = "سكيكدة";
            else if(wilayaNu == 22) Wilaya = "سيدي بلعباس";
            else if(wilayaNu == 23) Wilaya = "عنابة";
            else if(wilayaNu == 24) Wilaya = "قالمة";
            else if(wilayaNu == 25) Wilaya = "قسنطينة";
            else if(wilayaNu == 26) Wilaya = "المدية";
            else if(wilayaNu == 27) Wilaya = "مستغانم";
            else if(wilayaNu == 28) Wilaya = "المسيلة";
            else if(wilayaNu == 29) Wilaya = "معسكر";
            else if(wilayaNu == 30) Wilaya = "ورقلة";
            else if(wilayaNu == 31) Wilaya = "وهران";
            else if(wilayaNu == 32) Wilaya = "البيض";
            else if(wilayaNu == 33) Wilaya = "إليزي";
            else if(wilayaNu == 34) Wilaya = "برج بوعريريج";
            else if(wilayaNu == 35) Wilaya = "بومرداس";
            else if(wilayaNu == 36) Wilaya = "الطارف";
            else if(wilayaNu == 37) Wilaya = "تندوف";
            else if(wilayaNu == 38) Wilaya = "تيسمسيلت";
            else if(wilayaNu == 39) Wilaya = "الوادي";
            else if(wilayaNu == 40) Wilaya = "خنشلة";
            else if(wilayaNu == 41) Wilaya = "سوق أهراس";
            else if(wilayaNu == 42) Wilaya = "تيبازة";
            else if(wilayaNu == 43) Wilaya = "ميلة";
            else if(wilayaNu == 44) Wilaya = "عين الدفلى";
            else if(wilayaNu == 45) Wilaya = "النعامة";
            else if(wilayaNu == 46) Wilaya = "عين تموشنت";
            else if(wilayaNu == 47) Wilaya = "غرداية";
            else if(wilayaNu == 48) Wilaya = "غليزان";


            // Codes 0 and 100 clear the province line; otherwise it shows the name, an underscore
            // and the code, e.g. code 5 shows the code-5 name then "_5".
            if (wilayaNu == 0 ||wilayaNu == 100 ) wilaya_doct.setText("");
            else{
                wilaya_doct.setText(Wilaya+"_"+wilayaNu);
                wilaya_doct.setTextSize(TypedValue.COMPLEX_UNIT_SP,mContext.getResources().getInteger(R.integer.name_menu));
            }
           // Header rows overwrite the text set above with the province name plus a fixed suffix
           // in red; code 100 lands here too because only 0 is excluded.
           if((Num_doct==-1 )&& wilayaNu !=0  ) {
               wilaya_doct.setText(" ولاية " + Wilaya + "_ "+ "معلومات لم يتم التحقق منها ");
               wilaya_doct.setTextSize(TypedValue.COMPLEX_UNIT_SP,mContext.getResources().getInteger(R.integer.name_menu));
                wilaya_doct.setTextColor(Color.parseColor("#E92F4B"));
            }
            // A header row with code 0 is blank after the step above and gets a fixed
            // all-provinces label in red instead.
            if((Num_doct==-1)&& wilayaNu==0 ) {
               wilaya_doct.setText(" جميع الولايات _ "+ "معلومات لم يتم التحقق منها");
               wilaya_doct.setTextSize(TypedValue.COMPLEX_UNIT_SP,mContext.getResources().getInteger(R.integer.name_menu));
                wilaya_doct.setTextColor(Color.parseColor("#E92F4B"));
            }

            // Fonts are applied after all text changes.
            name_doct.setTypeface(nameTypeface, Typeface.BOLD);
           wilaya_doct.setTypeface(wilayaTypeface);

        }


        return mView;
    }
}
