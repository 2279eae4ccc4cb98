/*
 * Shows one info entry's HTML in a WebView, with action-bar items to search the page, toggle it as
 * a favourite and share it as plain text. newInstance packs the HTML, search text, position and
 * ids into the arguments Bundle. onCreateView reads them, wraps the HTML in a full document that
 * links a stylesheet from the assets folder, and loads it; if a search text other than "10x91" is
 * given, matches are found once loading ends. The menu handlers use id_info, webView and htmlText,
 * which onCreateView sets, so the menu must be built after the view.
 */
package dz.sebrou.docts_guide.app.androidViewPagerExample;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.ShareActionProvider;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.solmenix.DatabaseHelper;
import com.solmenix.Fav_list;

import dz.sebrou.docts_guide.app.R;

import java.util.List;

public class FragmentViewPager2 extends Fragment {
    /**
     * Assigned in onCreateView; the search listeners and close listener act on it.
     */
    public WebView webView;
    public ShareActionProvider mShareActionProvider;
    /**
     * flag[0] records whether a find-all has run for the current query; it is an array so the
     * anonymous listeners can change it.
     */
    final boolean[] flag = {false};
    /**
     * The raw body HTML from the arguments, reused for the share text.
     */
    String htmlText;
    public Integer current_item,id_parent,id_info;
    DatabaseHelper dbHelper = null;

    /**
     * The system re-creates fragments through this empty constructor, so all inputs travel in the
     * arguments set by newInstance.
     */
    public FragmentViewPager2() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_frag2, container, false);
        Context context = getActivity();
        setHasOptionsMenu(true);
        // getArguments is null unless the fragment was built through newInstance.
        id_parent = getArguments().getInt("id_parent");
        id_info = getArguments().getInt("id_info");
        htmlText = getArguments().getString("info_html");

        String htmlHead = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n" +
                "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n" +
                "<head>\n" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />\n";
        String cssLink =   "<link href=\"css_fonts.css\" rel=\"stylesheet\" type=\"text/css\" />";

        String title = htmlHead+cssLink;
        String html_text="<body>";
        String end="</body></html>";
        // For example, htmlText "<p>x</p>" becomes the head text plus the stylesheet link, then
        // "<body><p>x</p></body></html>".
        String pageHtml=title+html_text+htmlText+end;



        webView = (WebView) view.findViewById(R.id.webView);
        webView.clearHistory();




        webView.getSettings().setBuiltInZoomControls(true);


        Typeface myCustomTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/hacentypo.ttf");
        webView.getSettings().setFixedFontFamily(String.valueOf(myCustomTypeface));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // API 19+: hardware layer
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // older versions: software layer
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // With the assets base URL, the relative href css_fonts.css and other relative paths in
        // the HTML load from the app's assets.
        webView.loadDataWithBaseURL("file:///android_asset/", pageHtml, "text/html", "utf-8", null);
        String searchText=null;
        // A null search text also passes this check; onPageFinished then skips it, together with
        // the empty string.
        if(!"10x91".equals(getArguments().getString("searchtext"))){
            searchText=getArguments().getString("searchtext");
            final String finalSearchText = searchText;
            // Searching in onPageFinished means the matches are counted against the loaded content
            // rather than an empty page.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    if (finalSearchText != null && !finalSearchText.equals("")) {
                        webView.findAllAsync(finalSearchText);
                    }
                }
            });

        }



        // Tags the view with its pager position so the view can be matched to its page.
        view.setTag(getArguments().getInt("position"));
        return view;
    }

    /**
     * The only way to build a page with its inputs; each value is stored under the key that
     * onCreateView reads.
     */
    public static FragmentViewPager2 newInstance(String info_html,String searchtext,int position,int id_info,int id_parent) {
        FragmentViewPager2 fragment = new FragmentViewPager2();
        Bundle bundle = new Bundle();
        bundle.putString("info_html", info_html);
        bundle.putString("searchtext", searchtext);
        bundle.putInt("position", position);
        bundle.putInt("id_info", id_info);
        bundle.putInt("id_parent", id_parent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.share_action_provider2, menu);

        final MenuItem star_but = menu.findItem(R.id.fav2);
        // A fresh helper is created each time the menu is built; the star listener keeps using it.
        dbHelper = new DatabaseHelper(getActivity(),getActivity().getFilesDir().getAbsolutePath());

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The star's first state comes from the database: no favourite row for id_info shows the
        // empty star.
        List<Fav_list> fav_list = dbHelper.getFav(id_info);
        if (fav_list.size() == 0){
            star_but.setIcon(R.drawable.star_empty1);
        }
        else{
            star_but.setIcon(R.drawable.star_full1);
        }

        star_but.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Queries again on each click, so the toggle follows the database rather than the
                // icon. No row means add; otherwise the first row's id is deleted.
                List<Fav_list> fav_list = dbHelper.getFav(id_info);
                if (fav_list.size() == 0){
                    dbHelper.insertFav(id_info, 2);
                    star_but.setIcon(R.drawable.star_full1);
                    Toast.makeText(getActivity(),
                            "تم الإضافة إلى المفضلة",
                            Toast.LENGTH_LONG).show();
                }
                else {
                    Fav_list ob = fav_list.get(0);
                    Integer fav_id = ob.getId_fav();
                    dbHelper.delFav(fav_id);
                    star_but.setIcon(R.drawable.star_empty1);
                    Toast.makeText(getActivity(),
                            "تم الإزالة من المفضلة",
                            Toast.LENGTH_LONG).show();
                }

                // Returning false lets the click continue to the menu's normal handling.
                return false;
            }

        });

        final MenuItem item = menu.findItem(R.id.action_search2);
        // The action view is the SearchView declared for this item in the menu resource.
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setQueryHint("بحث في هذا الموضوع");
        if (searchView == null) {
            MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW
                    | MenuItem.SHOW_AS_ACTION_ALWAYS );
        }
        if (searchView != null) {
            // Search the page as the query is typed or submitted
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // On submit, find-all always runs once. When flag is clear it runs again, sets
                    // flag and tries to turn on highlighting, otherwise it moves forward to the
                    // next match.
                    webView.findAllAsync(query);

                    if (!query.isEmpty()) {
                        if (!flag[0]) {
                            webView.findAllAsync(query);
                            flag[0] = true;
                            // Highlight all instances
                            try
                            {
                                // The method is looked up by name at runtime, and any Throwable is
                                // swallowed, so highlighting is best effort.
                                WebView.class
                                        .getMethod( "setFindIsUp", Boolean.TYPE)
                                        .invoke(webView, true );
                            }
                            catch (Throwable ignored)
                            {
                            }
                        } else {
                            webView.findNext(true);
                        }
                    }
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {

                    // Each non-empty change runs a find-all, because flag is clear here after
                    // every earlier change. Typing "a", then "ab", searches twice, and then a
                    // submit searches afresh instead of stepping.
                    if (!newText.isEmpty()) {
                        if (!flag[0]) {
                            webView.findAllAsync(newText);
                            flag[0] = true;
                            // Highlight all instances
                            try
                            {
                                WebView.class
                                        .getMethod( "setFindIsUp", Boolean.TYPE)
                                        .invoke(webView, true );
                            }
                            catch (Throwable ignored)
                            {
                            }
                        } else {
                            webView.findNext(true);
                        }
                    }
                    // Clearing flag after each change makes the next submit or change start a new
                    // find-all for the edited text.
                    flag[0] = false;

                    return false;
                }

            });
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                                              @Override
                                              public boolean onClose() {
                                                  // On close, highlighting is switched off through the
                                                  // same runtime lookup, with errors ignored.
                                                  try
                                                  {
                                                      WebView.class
                                                              .getMethod( "setFindIsUp", Boolean.TYPE)
                                                              .invoke(webView, false );
                                                  }
                                                  catch (Throwable ignored)
                                                  {
                                                  }

                                                  return false;
                                              }
                                          }
            );

        }

        // Locate MenuItem with ShareActionProvider
        MenuItem item1 = menu.findItem(R.id.share2);

        // Fetch and store ShareActionProvider
        mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item1);

        if (mShareActionProvider == null) {
            MenuItemCompat.setShowAsAction(item1, MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        if (mShareActionProvider != null) {
            // The share text is fixed when the menu is built, from this page's htmlText.
            mShareActionProvider.setShareIntent(getDefaultShareIntent());
        }
        super.onCreateOptionsMenu(menu, inflater);
    }
    /**
     * Shares the page as plain text with no subject; htmlText must already be set by onCreateView.
     */
    public Intent getDefaultShareIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(htmlText).toString() );
        return intent;
    }



}
