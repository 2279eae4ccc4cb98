/*
 * Shows the detail screen of one record read from a database by the "id_prog" intent extra, and
 * hosts a ViewPager of numbered pages. onCreate must prepare the database before querying, and the
 * activity finishes if that preparation fails. The record's image comes from an asset file built
 * from its id and image field, and five title/value text pairs are filled and given an asset font
 * and size through the recursive overrideFonts. Up navigation returns to MainActivity, building a
 * new task when the system says one is needed.
 */
package dz.sebrou.docts_guide.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmenix.DatabaseHelper;
import com.solmenix.Prog_list;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class Detail_Collection extends FragmentActivity {
    /**
     * Supplies a fixed set of 100 pages for the ViewPager; the pages do not depend on the loaded
     * record.
     */
    DemoCollectionPagerAdapter mDemoCollectionPagerAdapter;

    ViewPager mViewPager;
    /**
     * Assigned in onCreate after the pager is set up; used once to load the record.
     */
    DatabaseHelper dbHelper = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_demo);
        mDemoCollectionPagerAdapter =
                new DemoCollectionPagerAdapter(
                        getSupportFragmentManager());
      // The pager adapter is attached before the database step, so it is in place even if the
      // activity then finishes.
      getActionBar().setDisplayHomeAsUpEnabled(true);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setAdapter(mDemoCollectionPagerAdapter);
        // The database is placed under the app's private files directory. An IOException from
        // prepareDatabase closes the screen, since there is then no database to query.
        dbHelper = new DatabaseHelper(this, this.getFilesDir().getAbsolutePath());
        try {
            dbHelper.prepareDatabase();
        } catch (IOException e) {
            finish();
            return;
        }

        // The launching intent must carry extras; a missing key makes getInt return 0.
        Integer id_prog = getIntent().getExtras().getInt("id_prog");

        // Only the first result is used, and an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        List<Prog_list> feedslist = dbHelper.getProg(id_prog,0,"10x91" );
        Prog_list feed = feedslist.get(0);

        ImageView imgprog = (ImageView) findViewById(R.id.prog_img);

        try {
            // The asset name is the id, a dot and the image field, e.g. id 7 with "png" gives
            // "images_prog/7.png"; a missing file throws IOException and the image view keeps its
            // layout content.
            InputStream imageStream = getAssets().open("images_prog/"+feed.getId_prog()+"."+feed.getImage_prog());
            Drawable ims = Drawable.createFromStream(imageStream,null);
            // The stream is closed only after the drawable has been decoded from it.
            imageStream.close();

            imgprog.setImageDrawable(ims);
        }  catch (IOException ex){

        }

        TextView tit_descript = (TextView) findViewById(R.id.tit_descript_prog);
        TextView txtdescript = (TextView) findViewById(R.id.view_descript_prog);
        txtdescript.setText(String.valueOf(feed.getDescript_prog_ar()));
        // Titles get size 150, values 60, and the name value below 100.
        overrideFonts(this,tit_descript, 150);
        overrideFonts(this, txtdescript, 60);

        TextView tit_license = (TextView) findViewById(R.id.tit_license);
        TextView txtlicense = (TextView) findViewById(R.id.view_license);
        txtlicense.setText(String.valueOf(feed.getLicense_prog()));
        overrideFonts(this,tit_license, 150);
        overrideFonts(this, txtlicense, 60);

        TextView tit_name = (TextView) findViewById(R.id.tit_name_prog);
        TextView txtname = (TextView) findViewById(R.id.view_name_prog);
        txtname.setText(String.valueOf(feed.getName_prog_ar()));
        overrideFonts(this,tit_name, 150);
        overrideFonts(this, txtname, 100);

        TextView tit_os = (TextView) findViewById(R.id.tit_os_prog);
        TextView txtos = (TextView) findViewById(R.id.view_os_prog);
        txtos.setText(String.valueOf(feed.getOs_prog()));
        overrideFonts(this,tit_os, 150);
        overrideFonts(this, txtos, 60);

        TextView tit_website = (TextView) findViewById(R.id.tit_website);
        TextView txtwebsite = (TextView) findViewById(R.id.view_website);
        txtwebsite.setText(String.valueOf(feed.getWebsite_prog()));
        overrideFonts(this,tit_website, 150);
        overrideFonts(this, txtwebsite, 60);


    }
    /**
     * Walks the view tree depth-first so that a group passed in has every TextView below it
     * restyled, not just the group itself.
     */
    private void overrideFonts(final Context context, final View v, int pointSize) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    overrideFonts(context, child, pointSize);
                }
            } else if (v instanceof TextView ) {
                //Try using a font from the assets folder:
                ((TextView) v).setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/Hacen_tun.ttf"));
                ((TextView) v).setTextSize(Float.parseFloat(pointSize + "dp"));
            }
        } catch (Exception e) {
            //Ignore all exceptions in case there is a problem applying fonts
        }
    }

    /**
     * Handles the Up button itself; all other menu items go to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                Intent upIntent = new Intent(this, MainActivity.class);
                if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
                    // This activity is NOT part of this app's task, so create a new task
                    // when navigating up, with a synthesized back stack.
                    TaskStackBuilder.from(this)
                            // Add all of this activity's parents to the back stack
                            .addNextIntent(upIntent)
                                    // Navigate up to the closest parent
                            .startActivities();
                    finish();
                } else {
                    // This activity is part of this app's task, so simply
                    // navigate up to the logical parent activity.
                    NavUtils.navigateUpTo(this, upIntent);
                }
                // Returning true marks the Up event as consumed.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * FragmentStatePagerAdapter calls getItem when a page is first needed and keeps only saved
     * state for pages out of reach, so each fragment must rebuild itself from its arguments.
     */
    public static class DemoCollectionPagerAdapter extends FragmentStatePagerAdapter {
        public DemoCollectionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            Fragment fragment = new DemoObjectFragment();
            Bundle args = new Bundle();
            // Page index i is stored as i + 1 under both keys, e.g. page 0 shows 1 in both text
            // views.
            args.putInt(DemoObjectFragment.ARG_OBJECT, i + 1); // Our object is just an integer
            args.putInt("prog_name",i+1);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count is fixed at 100, so valid indexes run from 0 to 99.
            return 100;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are one-based, e.g. position 4 gives "OBJECT 5".
            return "OBJECT " + (position + 1);
        }
    }

    // Instances of this class are fragments representing a single
    // object in our collection.
    public static class DemoObjectFragment extends Fragment {
        /**
         * Argument key shared by the adapter that writes it and the fragment that reads it.
         */
        public static final String ARG_OBJECT = "object";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The last two arguments ensure LayoutParams are inflated
            // properly.
            View rootView = inflater.inflate(
                    R.layout.fragment_collection_object, container, false);
            // The arguments are those set by the pager adapter, so both keys are present for any
            // page it creates.
            Bundle args = getArguments();
            ((TextView) rootView.findViewById(android.R.id.text1)).setText(
                    Integer.toString(args.getInt(ARG_OBJECT)));
            ((TextView) rootView.findViewById(R.id.tit_name_prog)).setText(
                    Integer.toString(args.getInt("prog_name")));



            return rootView;
        }

    }

}
