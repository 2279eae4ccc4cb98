/*
 * Shows one doctor and lets the user swipe through every doctor of that doctor's specialty.
 * onCreate reads the doctor number from the launching intent and loads that doctor. It then loads
 * all doctors with the same specialty number, along with the specialty name, and gives them to an
 * adapter that builds one FragmentViewPager page per doctor. The pager opens on the page whose
 * doctor number matches the requested one, and the up button closes the screen.
 */
package dz.sebrou.docts_guide.app.androidViewPagerExample;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.solmenix.DatabaseHelper;
import com.solmenix.doctors_items;
import com.solmenix.specialite_items;

import dz.sebrou.docts_guide.app.R;

import java.util.List;

public class AndroidViewPagerExample extends AppCompatActivity {

    /**
     * Created in onCreate with the app's private files directory path; all lookups here go through
     * it.
     */
    DatabaseHelper dbHelper = null;
    /**
     * Index of the page the pager opened on, set in onCreate; null if no listed doctor matched.
     */
    public Integer current_item;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_frag);



        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        dbHelper = new DatabaseHelper(this,this.getFilesDir().getAbsolutePath());

        String searchtext=null;
        Integer num_doct=null;

        Bundle extras = getIntent().getExtras();

        // Both extras are optional. A missing key leaves the value null, and searchtext is handed
        // to every page unchanged. Without a doctor number there is no page to open on, so the
        // screen closes.
        if (extras != null && extras.containsKey("searchtext")) {
            searchtext = extras.getString("searchtext");
        }
        if (extras != null && extras.containsKey("num_doct")) {
            num_doct =  extras.getInt("num_doct");
        }
        if (num_doct == null) {
            finish();
            return;
        }

        // Looks up the requested doctor by number, with the same constant filling the other three
        // arguments; get(0) throws if the number matches no doctor.
        List<doctors_items> doctors_item = dbHelper.getDoctors(num_doct,10121991 ,10121991 ,"10121991");
        doctors_items doctor = doctors_item.get(0);
        int sp=doctor.getNum_sp();

        // The pager's page list: doctors filtered by the specialty number sp, with the constant in
        // the other filter slots.
        List<doctors_items> list_docts = dbHelper.getDoctors(10121991 ,sp ,10121991 ,"10121991");

        // The specialty name is shown on every page; get(0) needs a specialty row for sp.
        List<specialite_items> ob_sp = dbHelper.getSpecialite(sp);
        String name_sp = ob_sp.get(0).getName_sp();




        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setLayerType(ViewPager.LAYER_TYPE_SOFTWARE, null);

        viewPager.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The one-doctor list goes into the adapter's first field, but page count and page content
        // come from list_docts.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),doctors_item,list_docts,searchtext,name_sp));

        // Picks the starting page by matching doctor numbers. If several entries match, the last
        // one wins. current_item stays null when nothing matches.
        for(int j=0;j<list_docts.size();j++){

            doctors_items doctor_ob=list_docts.get(j);
            // Unboxes num_doct for a value comparison. For example, a request for doctor 7 with
            // list numbers [3, 7, 9] opens page 1.
            if(num_doct==doctor_ob.getNum_doct()){
                viewPager.setCurrentItem(j);
                current_item=j;
            }
        }




    }


    /**
     * Builds one page per doctor in list_docts_wly, and passes each page the shared search text
     * and specialty name.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        List<doctors_items> list_docts;
        List<doctors_items> list_docts_wly;
        String searchtext1;
        String name_sp_d;
        public MyPagerAdapter(FragmentManager fm,List list_docts,List list_docts_wly,String searchtext1,String name_sp_d) {
            super(fm);
            this.list_docts=list_docts;
            this.list_docts_wly=list_docts_wly;
            this.searchtext1=searchtext1;
            this.name_sp_d=name_sp_d;
        }
        @Override
        public int getCount() {
            return list_docts_wly.size();
        }
        @Override
        public Fragment getItem(int position) {
            // Walks the list until the index equals position. The pager only asks for positions
            // below getCount, so the match returns from inside the loop.
            for(int i=0;i<list_docts_wly.size();i++){

                doctors_items doctor_v=list_docts_wly.get(i);
                String name_doct = doctor_v.getName_doct();
                int num_doct = doctor_v.getNum_doct();
                int num_sp = doctor_v.getNum_sp();
                String adress_doct = doctor_v.getAdress_doct();
                String tel1_doct = doctor_v.getTel1_doct();
                String tel2_doct = doctor_v.getTel2_doct();
                String email_doct = doctor_v.getEmail_doct();
                int wilaya_doct = doctor_v.getWilaya_doct();
                String description_doct = doctor_v.getDescription_doct();
                if (position == i) {
                    // Each page gets the whole doctor record as arguments, so the fragment needs
                    // no database access to show it.
                    return FragmentViewPager.newInstance(num_doct, name_doct, num_sp, adress_doct, tel1_doct, tel2_doct, email_doct, wilaya_doct, description_doct, searchtext1, name_sp_d);
                }
            }
            // Reached only if position is outside the list; it builds the page from the first
            // doctor, and an empty list would throw here.
            doctors_items doctor_v=list_docts_wly.get(0);
            String name_doct = doctor_v.getName_doct();
            int num_doct = doctor_v.getNum_doct();
            int num_sp = doctor_v.getNum_sp();
            String adress_doct = doctor_v.getAdress_doct();
            String tel1_doct = doctor_v.getTel1_doct();
            String tel2_doct = doctor_v.getTel2_doct();
            String email_doct = doctor_v.getEmail_doct();
            int wilaya_doct = doctor_v.getWilaya_doct();
            String description_doct = doctor_v.getDescription_doct();
            return FragmentViewPager.newInstance(num_doct, name_doct, num_sp, adress_doct, tel1_doct, tel2_doct, email_doct, wilaya_doct, description_doct, searchtext1, name_sp_d);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home (the up arrow) closes this screen and consumes the event; other items go to the
        // default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }


}
