/*
 * Fills a detail screen for one doctor entry from the launching intent's extras, then wires up its
 * action buttons. onCreate reads every value first. It maps the numeric specialty and wilaya codes
 * to an icon and a place name, formats both phone numbers, and hides each row whose value is
 * empty. The phone buttons pass their formatted number to dialContactPhone, the email icon opens a
 * mail chooser, and the edit button opens Add_doctors with the doctor number. The action bar's
 * home item finishes the activity.
 */
package dz.sebrou.docts_guide.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidtutorialpoint.googlemapsnearbyplaces.Add_doctors;

/**
 * Shows one doctor's pending, unverified details from the launching intent's extras. Views are
 * filled only when the extras carry "Num_doct". Without it, or without any extras, the layout stays
 * as inflated.
 */
public class Newdocweb extends AppCompatActivity {

    /**
     * Set by the wilaya code chain in onCreate and read only when the address text is built.
     */
    String name_wilaya;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newdocweb);
        // getSupportActionBar can return null, for example under a theme without an action bar, so
        // the back arrow and title setup is guarded.
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeButtonEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("معلومات قيد الإنتظار لم يتم التحقق منها");
        }
        final Bundle  data = getIntent().getExtras();
        if(data != null && data.containsKey("Num_doct")) {
            final int Num_doct = data.getInt("Num_doct");
            // Each string extra read here must be present, because getString returns null for a
            // missing key and calling toString on null throws. Int extras instead default to 0
            // when their key is absent.
            final String Name_doct = data.getString("Name_doct").toString();
            final int Num_sp = data.getInt("Num_sp");
            final String Adress_doct = data.getString("Adress_doct").toString();
            // The phones are read as ints, so a missing phone key becomes the text "0", which
            // later hides that phone row.
            final String Tel1_doct = String.valueOf(data.getInt("Tel1_doct"));
            final String Tel2_doct = String.valueOf(data.getInt("Tel2_doct"));
            final String Email_doct = data.getString("Email_doct").toString();
            final int Wilaya_doct = data.getInt("Wilaya_doct");
            final String description_doct = data.getString("description_doct").toString();
            final String namsp = data.getString("namsp").toString();

            ImageView image = (ImageView) findViewById(R.id.myimg);
            // Five specific specialty codes pick their own drawable; every other code, including 0
            // from a missing key, falls back to docmf.
            if (Num_sp == 69)
                image.setImageDrawable(getResources().getDrawable(R.drawable.hospital));
            else if (Num_sp == 68)
                image.setImageDrawable(getResources().getDrawable(R.drawable.microscop));
            else if (Num_sp == 70)
                image.setImageDrawable(getResources().getDrawable(R.drawable.himaya));
            else if (Num_sp == 51)
                image.setImageDrawable(getResources().getDrawable(R.drawable.pharmacy));
            else if (Num_sp == 72)
                image.setImageDrawable(getResources().getDrawable(R.drawable.glassemaker));
            else
                image.setImageDrawable(getResources().getDrawable(R.drawable.docmf));


            // An empty phone string is replaced by "0", the same text a missing int extra
            // produces, so the hide checks below treat both cases alike.
            final String Phone1 = (TextUtils.isEmpty(Tel1_doct)?"0":Tel1_doct);
            final String Phone2 = (TextUtils.isEmpty(Tel2_doct)?"0":Tel2_doct);
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Traditional-Arabic.ttf");
            Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/TRADBD.ttf");
            final Typeface myTypeface2 = Typeface.createFromAsset(getAssets(), "fonts/hacen-typographer-heavy.ttf");

            TextView textdocname = (TextView)findViewById(R.id.namdoct);
            textdocname.setText(" "+Name_doct);
            textdocname.setTypeface(myTypeface);
            // An empty name hides the name view entirely rather than showing only the leading
            // space.
            if(Name_doct.equals(""))
                textdocname.setVisibility(View.GONE);

            // Codes 1 to 48 each map to their own name. Any other code, including 0 and 100, gets
            // the same name as code 16. For 100 that name is never displayed, because the address
            // step below leaves out the wilaya line.
            if (Wilaya_doct == 1)
                name_wilaya = "أدرار" ;
            else if (Wilaya_doct == 2)
                name_wilaya = "الشلف";
            else if (Wilaya_doct == 3)
                name_wilaya = "الأغواط";
            else if (Wilaya_doct == 4)
                name_wilaya = " أم البواقي";
            else if (Wilaya_doct == 5)
                name_wilaya = "باتنة";
            else if (Wilaya_doct == 6)
                name_wilaya = "بجاية";
            else if (Wilaya_doct == 7)
                name_wilaya = "بسكرة";
            else if (Wilaya_doct == 8)
                name_wilaya = "بشار";
            else if (Wilaya_doct == 9)
                name_wilaya = "البليدة";
            else if (Wilaya_doct == 10)
                name_wilaya = "البويرة";
            else if (Wilaya_doct == 11)
                name_wilaya = "تمنراست";
            else if (Wilaya_doct == 12)
                name_wilaya = "تبسة";
            else if (Wilaya_doct == 13)
                name_wilaya = "تلمسان";
            else if (Wilaya_doct == 14)
                name_wilaya = "تيارت";
            else if (Wilaya_doct == 15)
                name_wilaya = " تيزي وزو";
            else if (Wilaya_doct == 16)
                name_wilaya = "الجزائر";
            else if (Wilaya_doct == 17)
                name_wilaya = "الجلفة";
            else if (Wilaya_doct == 18)
                name_wilaya = "جيجل";
            else if (Wilaya_doct == 19)
                name_wilaya = "سطيف";
            else if (Wilaya_doct == 20)
                name_wilaya = "سعيدة";
            else if (Wilaya_doct == 21)
                name_wilaya = "سكيكدة";
            else if (Wilaya_doct == 22)
                name_wilaya = "سيدي بلعباس";
            else if (Wilaya_doct == 23)
                name_wilaya = "عنابة";
            else if (Wilaya_doct == 24)
                name_wilaya = "قالمة";
            else if (Wilaya_doct == 25)
                name_wilaya = "قسنطينة";
            else if (Wilaya_doct == 26)
                name_wilaya = "المدية";
            else if (Wilaya_doct == 27)
                name_wilaya = "مستغانم";
            else if (Wilaya_doct == 28)
                name_wilaya = "المسيلة";
            else if (Wilaya_doct == 29)
                name_wilaya = "معسكر";
            else if (Wilaya_doct == 30)
                name_wilaya = "ورقلة";
            else if (Wilaya_doct == 31)
                name_wilaya = "وهران";
            else if (Wilaya_doct == 32)
                name_wilaya = "البيض";
            else if (Wilaya_doct == 33)
                name_wilaya = "إليزي";
            else if (Wilaya_doct == 34)
                name_wilaya = "برج بوعريريج";
            else if (Wilaya_doct == 35)
                name_wilaya = "بومرداس";
            else if (Wilaya_doct == 36)
                name_wilaya = "الطارف";
            else if (Wilaya_doct == 37)
                name_wilaya = "تندوف";
            else if (Wilaya_doct == 38)
                name_wilaya = "تيسمسيلت";
            else if (Wilaya_doct == 39)
                name_wilaya = "الوادي";
            else if (Wilaya_doct == 40)
                name_wilaya = "خنشلة";
            else if (Wilaya_doct == 41)
                name_wilaya = "سوق أهراس";
            else if (Wilaya_doct == 42)
                name_wilaya = "تيبازة";
            else if (Wilaya_doct == 43)
                name_wilaya = "ميلة";
            else if (Wilaya_doct == 44)
                name_wilaya = "عين الدفلى";
            else if (Wilaya_doct == 45)
                name_wilaya= "النعامة";
            else if (Wilaya_doct == 46)
                name_wilaya = "عين تموشنت";
            else if (Wilaya_doct == 47)
                name_wilaya = "غرداية";
            else if (Wilaya_doct == 48)
                name_wilaya = "غليزان";
            else
                name_wilaya = "الجزائر";


            TextView textadress = (TextView)findViewById(R.id.textdress);
            // Code 100 shows the address alone. Any other code adds a second line with the wilaya
            // label and name; for example, code 5 gives the address, a newline, then the label and
            // the name set for 5.
            if(Wilaya_doct == 100)
                textadress.setText(Adress_doct);
            else
                textadress.setText(Adress_doct+"\n"+" ولاية "+name_wilaya);
            textadress.setTypeface(font);
            // The address view is hidden only when the address is empty and the code is 100, since
            // any other code still leaves a wilaya line to show.
            if(Adress_doct.equals("") && Wilaya_doct == 100)
                textadress.setVisibility(View.GONE);

            //phone 1
            String  displayPhonenumber;

            // "14" is kept as it is. A value under 11 characters that starts with 0 drops the 0
            // and gets the (+213) prefix. Any other value under 11 characters gets the prefix
            // unchanged, so 555123456 becomes "(+213) 555123456". A longer value gets a "+ "
            // prefix instead.
            if(Phone1.equals("14"))
                displayPhonenumber=Phone1;
            else if((Phone1.substring(0,1).equals("0"))&&(Phone1.length()<11))
                displayPhonenumber="(+213) "+Phone1.substring(1,Phone1.length());
            else if(Phone1.length()<11)
                displayPhonenumber="(+213) "+Phone1;
            else
                displayPhonenumber="+ "+Phone1;

            // The row and its underline view are hidden together below when the first number is
            // missing.
            final LinearLayout root_ph1 = (LinearLayout)findViewById(R.id.rootphon1);
            final View underph1 = findViewById(R.id.underpho1);

            final Button btnph1 = (Button) findViewById(R.id.imagephon1);
            btnph1.setClickable(true);
            // The anonymous listener can capture only a final or effectively final local, and
            // displayPhonenumber is reassigned for the second phone, so this snapshot keeps the
            // first number for the click.
            final String btn1text = displayPhonenumber;
            btnph1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    // The dialled text is the formatted one, with the prefix, parentheses and
                    // spaces included, passed as the number part of a tel URI.
                    dialContactPhone(btn1text);
                }
            });

            //email
            AppCompatImageView imemail = (AppCompatImageView)findViewById(R.id.imageemail);
            imemail.setClickable(true);
            imemail.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // ACTION_SENDTO with a mailto URI limits the handlers to apps that send mail;
                    // the address goes in as the scheme-specific part.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", Email_doct, null));
                    try {
                        // If starting the chooser throws ActivityNotFoundException, a short toast
                        // is shown instead of the activity crashing.
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(Newdocweb.this,
                                "لا يوجد بريد إلكتروني",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });
            ((TextView)findViewById(R.id.editdoc)).setTypeface(font);
            TextView textph1 = (TextView)findViewById(R.id.textphon1);
            textph1.setTypeface(font);
            textph1.setText(displayPhonenumber);
            // An empty value or "0", which is what a missing Tel1_doct extra produces, hides the
            // whole first-phone row and its underline. The text and listener set above are then
            // not visible.
            if(Phone1.equals("")||Phone1.equals("0")){

                root_ph1.setVisibility(View.GONE);
                underph1.setVisibility(View.GONE);
            }

            //phone 2

            if(Phone2.equals("14"))
                displayPhonenumber=Phone2;
            else if((Phone2.substring(0,1).equals("0"))&&(Phone2.length()<11))
                displayPhonenumber="(+213) "+Phone2.substring(1,Phone2.length());
            else if(Phone2.length()<11)
                displayPhonenumber="(+213) "+Phone2;
            else
                displayPhonenumber="+ "+Phone2;

            final LinearLayout root_ph2 = (LinearLayout)findViewById(R.id.rootphon2);
            final View underph2 = findViewById(R.id.underpho2);

            final Button btnph2 = (Button) findViewById(R.id.imagephon2);
            btnph2.setClickable(true);
            // This is the same final snapshot as for the first phone, now holding the second
            // number's formatted text.
            final String btn_2text = displayPhonenumber;
            btnph2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    dialContactPhone(btn_2text);
                }
            });
            TextView textph2 = (TextView)findViewById(R.id.textphon2);
            textph2.setTypeface(font);
            textph2.setText(displayPhonenumber);

            if(Phone2.equals("")||Phone2.equals("0")){
                root_ph2.setVisibility(View.GONE);
                underph2.setVisibility(View.GONE);
            }

            //button edit

            Button edit = (Button)findViewById(R.id.btnedit);
            edit.setClickable(true);
            edit.setTypeface(font);
            edit.setOnClickListener(new View.OnClickListener() {

                public void onClick(View arg0) {
                    Intent next = new Intent(Newdocweb.this, Add_doctors.class);
                    Bundle numdoc = new Bundle();
                    // The outgoing key is the lower-case num_doct, not the Num_doct key this
                    // activity reads; it carries the doctor number to Add_doctors.
                    numdoc.putInt("num_doct", Num_doct);
                    next.putExtras(numdoc);
                    startActivity(next);
                }
            });


            final LinearLayout root_email = (LinearLayout)findViewById(R.id.rootemail);
            final View underEmail = findViewById(R.id.underemail);
            TextView textemail = (TextView)findViewById(R.id.textemail);
            textemail.setText(Email_doct);
            textemail.setTypeface(font);
            // An empty email hides its row together with the underline, the same way the phone
            // rows are hidden.
            if(Email_doct.equals("")) {
                root_email.setVisibility(View.GONE);
                underEmail.setVisibility(View.GONE);
            }

            final View underdetals = findViewById(R.id.undermoredet);
            TextView moredetails = (TextView)findViewById(R.id.moredet);
            moredetails.setText(description_doct);
            moredetails.setTypeface(font);
            // An empty description hides both the text and its underline.
            if(description_doct.equals("")) {
                moredetails.setVisibility(View.GONE);
                underdetals.setVisibility(View.GONE);
            }

            // The specialty name is always shown, even when it is empty; unlike the other fields
            // it has no hide check.
            final TextView spviews = (TextView)findViewById(R.id.textsp);
            spviews.setText(namsp);
            spviews.setTypeface(font);

        }  }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home/up item is handled here: it finishes this activity and returns to the
        // screen that launched it, while other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user, so no call permission is needed.
     */
    private void dialContactPhone(final String phoneNumber) {
        startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.fromParts("tel", phoneNumber, null)));
    }
}
