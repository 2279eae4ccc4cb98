/*
 * Shows a set of info entries as swipeable WebView pages. onCreate reads a parent id from the
 * intent, loads one entry with getinfo(id, 1) and a list with getinfo(id, 0), and keeps the list's
 * HTML in current_info_html for sharing. The adapter builds one FragmentViewPager2 per list entry,
 * and the pager opens on the entry whose id_info matches the single entry's. The page receives the
 * intent's search text, or the marker "10x91" when there is none, which the page reads as no
 * search.
 */
package dz.sebrou.docts_guide.app.androidViewPagerExample;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ShareActionProvider;
import android.text.Html;
import android.view.MenuItem;
import android.webkit.WebView;

import com.solmenix.DatabaseHelper;

import dz.sebrou.docts_guide.app.R;
import dz.sebrou.docts_guide.app.info_generale;

import java.util.ArrayList;
import java.util.List;

public class AndroidViewPagerExample2 extends AppCompatActivity {
    String actionbar_title;

    DatabaseHelper dbHelper = null;
    /**
     * Page HTML in pager order, rebuilt in onCreate; getDefaultShareIntent indexes it by page
     * position.
     */
    public List<String> current_info_html= new ArrayList<String>();

    /**
     * current_item is set by the start-page loop; Details_id_item stays null unless the intent
     * carries that extra.
     */
    public Integer current_item,Details_id_item;

    WebView webView = null;
    final boolean[] flag = {false};


    public ShareActionProvider mShareActionProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_frag);
        dbHelper = new DatabaseHelper(this,this.getFilesDir().getAbsolutePath());

        Bundle extras = getIntent().getExtras();
        // getInt yields 0 when the key is absent; extras is used here without a null check.
        Integer id_parent_info=extras.getInt("id_parent_info");

        if (extras.containsKey("Details_id_item")) {
            Details_id_item  =   extras.getInt("Details_id_item");
        }

        current_info_html.clear();
        List<info_generale> position_item_list_p = dbHelper.getinfo(id_parent_info, 1);
        // The entry whose id_info picks the start page; get(0) requires at least one result.
        info_generale position_item_p = position_item_list_p.get(0);

        List<info_generale> position_item_list = dbHelper.getinfo(id_parent_info, 0);
        // Adds the HTML in the same order the adapter uses for pages, so index j here is page j.
        for (int j = 0; j < position_item_list.size(); j++) {
            info_generale position_item = position_item_list.get(j);
            current_info_html.add(position_item.getInfo_html());
        }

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
        // The adapter is attached only when the parent id extra is present; otherwise the pager
        // has no pages.
        if (extras != null) {
            if (extras.containsKey("id_parent_info")) {

                if (extras.containsKey("searchtext")&&extras.getString("searchtext")!=null){
                    String searchText=extras.getString("searchtext");
                    viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), position_item_list_p, position_item_list,searchText));

                }else {
                    // "10x91" is the marker that FragmentViewPager2 checks to skip searching.
                    viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), position_item_list_p, position_item_list,"10x91"));

                }
            }
        }
        // Opens on the page with the same id_info as the selected entry. The last match wins, and
        // current_item stays null if none matches.
        for(int j=0;j<position_item_list.size();j++){

            if (position_item_list.get(j).getId_info()  == position_item_p.getId_info()) {
                viewPager.setCurrentItem(j);
                current_item=j;
            }
        }

    }

    /**
     * list2 supplies the pages; list1's first entry is used only as the fallback in getItem.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        List<info_generale> list1;List<info_generale> list2;String searchtext;
        public MyPagerAdapter(FragmentManager fm,List list1,List list2,String searchtext) {
            super(fm);
            this.list1=list1;
            this.list2=list2;
            this.searchtext=searchtext;
        }
        @Override
        public int getCount() {
            return list2.size();
        }
        @Override
        public Fragment getItem(int position) {
            for(int j=0;j<list2.size();j++){

                info_generale obj=list2.get(j);
                String info_html=obj.getInfo_html();
                Integer id_info=obj.getId_info();
                Integer id_parent=obj.getId_parent();
                if (position == j) {
                    // The position is passed on so the page can tag its view with it.
                    return FragmentViewPager2.newInstance(info_html,searchtext,position,id_info,id_parent);
                }
            }
            // Reached only for a position outside list2; it shows list1's first entry but keeps
            // the requested position.
            info_generale obj=list1.get(0);
            String info_html=obj.getInfo_html();
            Integer id_info=obj.getId_info();
            Integer id_parent=obj.getId_parent();
            return FragmentViewPager2.newInstance(info_html,searchtext,position,id_info,id_parent);

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home (the up arrow) finishes the activity and consumes the event.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shares page "position" as plain text with the tags stripped. The position must lie within
     * current_info_html or get throws.
     */
    public Intent getDefaultShareIntent(int position) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "SUBJECT");
        String current=current_info_html.get(position);
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(current).toString() );
        return intent;
    }


}
