/*
 * Drives the program catalogue screens and the info pager through Robolectric. Each activity is
 * built from an Intent, and the test checks what it shows and which Intent it starts next. The
 * screens are linked only through Intent extras: "id_prog", "Details_id_item", "searchtext" and
 * "id_parent_info". TestSupport helpers click rows and read row texts. Two nested shadows record
 * calls to WebView.findAllAsync and Activity.navigateUpTo so they can be asserted, and only the
 * tests whose @Config names them use them. Data comes from a database in the application's files
 * directory: one test edits it with SQL, and the pager tests ready it with
 * DatabaseHelper.prepareDatabase before the activity is built.
 */
package dz.sebrou.docts_guide.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SearchViewCompat;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.SearchView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.SubMenu;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solmenix.DatabaseHelper;

import dz.sebrou.docts_guide.app.androidViewPagerExample.AndroidViewPagerExample2;
import dz.sebrou.docts_guide.app.androidViewPagerExample.FragmentViewPager2;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The program catalogue (RightDrawerSample2, Details_prog_menu, Detail_Collection) and the info pager. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /**
     * The Robolectric application, used to build explicit Intents and to reach the files directory
     * and the package manager.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    // The drawer rows are the categories; choosing one lists its programs; a tap opens one.
    @Test
    public void choosingACategoryListsItsProgramsAndATapOpensTheProgram() {
        // setup() runs the create, start and resume callbacks, so the drawer and list exist before
        // any assertion. The empty Intent carries no Details_id_item.
        RightDrawerSample2 activity = Robolectric.buildActivity(RightDrawerSample2.class, new Intent()).setup().get();
        ListView drawer = TestSupport.drawerList(activity);
        // Row 0 is a heading and rows 1 to 3 are the categories, so drawer position 2 picks the
        // second category.
        assertEquals(Arrays.asList("الأقسام", "برامج طبية", "برامج تعليمية", "أدوات"),
                TestSupport.rowTexts(drawer, android.R.id.text1));

        // The list is re-read after the click because TestSupport.list returns whatever the
        // activity shows now.
        TestSupport.click(drawer, 2);
        ListView list = TestSupport.list(activity);
        assertEquals(Arrays.asList("دليل الإسعافات الأولية", "قاموس المصطلحات الطبية"),
                TestSupport.rowTexts(list, android.R.id.text1));

        // Row 1 is the second program of the category. Its Intent carries program id 4 and the
        // drawer position 2 as Details_id_item.
        TestSupport.click(list, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Details_prog_menu.class.getName(), started.getComponent().getClassName());
        assertEquals(4, started.getIntExtra("id_prog", 0));
        assertEquals(2, started.getIntExtra("Details_id_item", -1));
    }

    // Typing in the action bar SearchView lists the matches, the match in blue; a tap opens one.
    @Test
    public void searchListsMatchesWithTheMatchInBlueAndATapOpensTheProgram() {
        RightDrawerSample2 activity = Robolectric.buildActivity(RightDrawerSample2.class, new Intent()).setup().get();
        // The SearchView is the action view of the menu item that onCreateOptionsMenu puts into a
        // fresh MenuBuilder.
        SearchView search = searchView(activity, R.id.action_search);

        // submit is false, so the list follows the text as it changes and no submit is needed.
        search.setQuery("سجل", false);
        ListView list = TestSupport.list(activity);
        // Program 1 matches through its description, program 2 through its name.
        assertEquals(Arrays.asList("مذكر الأدوية", "سجل ضغط الدم"), TestSupport.rowTexts(list, android.R.id.text1));
        // In row 1 the three query letters sit at the start of the name, so the single blue span
        // covers [0, 3).
        assertBlue(row(list, 1), 0, 3);

        TestSupport.click(list, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Details_prog_menu.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("id_prog", 0));
        // The query travels on to the details screen as "searchtext".
        assertEquals("سجل", started.getStringExtra("searchtext"));
    }

    // The details screen shows the program; its search toasts; its drawer goes back to a category.
    @Test
    public void programDetailsShowTheProgramAndTheirDrawerReopensACategory() {
        // Details_id_item 3 marks the drawer position to restore; id_prog 5 selects the program
        // shown.
        Intent intent = new Intent(context, Details_prog_menu.class).putExtra("id_prog", 5).putExtra("Details_id_item", 3);
        Details_prog_menu details = Robolectric.buildActivity(Details_prog_menu.class, intent).setup().get();
        assertNotNull(((ImageView) details.findViewById(R.id.prog_img)).getDrawable());
        assertEquals("حاسبة مؤشر كتلة الجسم", text(details, R.id.view_name_prog));
        assertEquals("حساب مؤشر كتلة الجسم و الوزن المثالي", text(details, R.id.view_descript_prog));
        assertEquals("Android", text(details, R.id.view_os_prog));
        assertEquals("MIT", text(details, R.id.view_license));
        assertEquals("https://prog5.example", text(details, R.id.view_website));

        // The menu is built by hand on a MenuBuilder; its item 0 carries the search view.
        Menu menu = new MenuBuilder(details);
        details.onCreateOptionsMenu(menu);
        // On this screen a query is only toasted back, not used to filter.
        SearchViewCompat.setQuery(MenuItemCompat.getActionView(menu.getItem(0)), "BMI", false);
        assertEquals("BMI", ShadowToast.getTextOfLatestToast());

        // Drawer position 3 leads back to the catalogue with that position as Details_id_item.
        TestSupport.click(TestSupport.drawerList(details), 3);
        Intent back = shadowOf(details).getNextStartedActivity();
        assertEquals(RightDrawerSample2.class.getName(), back.getComponent().getClassName());
        assertEquals(3, back.getIntExtra("Details_id_item", -1));

        // Building the catalogue from the returned Intent checks that the position is restored
        // into mActivePosition and that category 3's programs, including program 5, are listed.
        RightDrawerSample2 category = Robolectric.buildActivity(RightDrawerSample2.class, back).setup().get();
        assertEquals(3, category.mActivePosition);
        assertEquals(Arrays.asList("حاسبة مؤشر كتلة الجسم", "إدارة العيادة"),
                TestSupport.rowTexts(TestSupport.list(category), android.R.id.text1));

        // A program whose picture is missing still shows its texts.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getFilesDir() + "/data.db", null, SQLiteDatabase.OPEN_READWRITE);
        // Program 2's image_prog is overwritten with a value that yields no drawable, so only the
        // picture lookup fails.
        db.execSQL("UPDATE prog_list SET image_prog = ? WHERE id_prog = ?", new Object[] {"gif", 2});
        // The connection is closed before the activity opens the same file.
        db.close();
        // This Intent has no Details_id_item, so the screen must cope with only id_prog.
        Details_prog_menu noPicture = Robolectric.buildActivity(Details_prog_menu.class, new Intent().putExtra("id_prog", 2)).setup().get();
        assertNull(((ImageView) noPicture.findViewById(R.id.prog_img)).getDrawable());
        assertEquals("سجل ضغط الدم", text(noPicture, R.id.view_name_prog));
        assertEquals("GPL", text(noPicture, R.id.view_license));
    }

    // Detail_Collection shows the program over a pager of 100 pages; up goes to MainActivity.
    @Test
    @Config(shadows = UpRecordingActivity.class)
    public void collectionShowsTheProgramOverAHundredPagesAndUpGoesToTheMainList() {
        // Detail_Collection needs only id_prog.
        Intent intent = new Intent(context, Detail_Collection.class).putExtra("id_prog", 3);
        Detail_Collection activity = Robolectric.buildActivity(Detail_Collection.class, intent).setup().get();
        assertNotNull(((ImageView) activity.findViewById(R.id.prog_img)).getDrawable());
        assertEquals("دليل الإسعافات الأولية", text(activity, R.id.view_name_prog));
        assertEquals("مجاني", text(activity, R.id.view_license));
        assertEquals("https://prog3.example", text(activity, R.id.view_website));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // The pager adapter has a fixed 100 pages, titled "OBJECT n" counting from 1, so page 0 is
        // "OBJECT 1".
        assertEquals(100, pager.getAdapter().getCount());
        assertEquals("OBJECT 1", pager.getAdapter().getPageTitle(0));

        // upIntent is static and outlives each test, so it is cleared to make sure the assertion
        // sees this test's call.
        UpRecordingActivity.upIntent = null;
        // The home item returns true, and the shadowed navigateUpTo records the Intent instead of
        // navigating.
        assertTrue(activity.onOptionsItemSelected(TestSupport.item(android.R.id.home)));
        assertEquals(MainActivity.class.getName(), UpRecordingActivity.upIntent.getComponent().getClassName());
    }

    // One page per info entry, opening on the parent's entry; the star toggles the favourite;
    // sharing sends the page's text without tags; the search item searches the page.
    @Test
    @Config(shadows = FindRecordingWebView.class)
    public void infoPagerOpensOnTheParentsEntryAndStarsSharesAndSearchesThePage() throws Exception {
        // The test keeps its own DatabaseHelper to read the favourites table after the menu
        // toggles it.
        DatabaseHelper db = new DatabaseHelper(context, context.getFilesDir().getAbsolutePath());
        // prepareDatabase runs before the activity is built so the pager finds its data.
        db.prepareDatabase();
        Intent intent = new Intent(context, AndroidViewPagerExample2.class).putExtra("id_parent_info", 2);
        AndroidViewPagerExample2 activity = Robolectric.buildActivity(AndroidViewPagerExample2.class, intent).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // id_parent_info 2 gives six pages and opens on position 3.
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals(3, pager.getCurrentItem());

        // page() finds the fragment by the tag FragmentPagerAdapter gives it.
        FragmentViewPager2 page = page(activity, 3);
        // The page's HTML is loaded with the asset folder as base URL, so relative asset paths in
        // it resolve.
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(page.webView).getLastLoadDataWithBaseURL();
        assertEquals("file:///android_asset/", loaded.baseUrl);
        assertTrue(loaded.data.contains("<body><h2>رزنامة التلقيح</h2>"));

        // An app that takes shared text, for the share item to offer.
        ComponentName target = new ComponentName("com.example.share", "com.example.share.ShareActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("text/plain");
        // Without a registered ACTION_SEND text/plain activity, the share submenu would have no
        // target at item 0.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(target);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(target, filter);
        Menu menu = new MenuBuilder(activity);
        // onCreatePanelMenu for the options panel builds the menu as the framework does, including
        // items added by the pager's fragments.
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        // Each fav2 action flips the favourite, recorded under id 4: one row after the first
        // press, none after the second.
        menu.performIdentifierAction(R.id.fav2, 0);
        assertEquals(1, db.getFav(4).size());
        menu.performIdentifierAction(R.id.fav2, 0);
        assertEquals(0, db.getFav(4).size());

        // The share item is performed first so its submenu is filled with the resolved targets.
        menu.performIdentifierAction(R.id.share2, 0);
        SubMenu targets = menu.findItem(R.id.share2).getSubMenu();
        targets.performIdentifierAction(targets.getItem(0).getItemId(), 0);
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(target, shared.getComponent());
        String text = shared.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text begins with the page title and holds the body text.
        assertTrue(text, text.startsWith("رزنامة التلقيح") && text.contains("احرص على إتمام رزنامة تلقيح طفلك"));
        // The absence of '<' shows the HTML tags were stripped before sharing.
        assertFalse(text, text.contains("<"));

        // Submitting the query runs find-in-page on the current page's WebView, which the shadow
        // records.
        searchView(menu, R.id.action_search2).setQuery("الطفل", true);
        assertEquals("الطفل", ((FindRecordingWebView) Shadow.extract(page.webView)).lastFind);
    }

    // With a search text: the page gets a client that searches it once loaded.
    @Test
    @Config(shadows = FindRecordingWebView.class)
    public void infoPagerWithSearchTextSearchesThePageOnceLoaded() throws Exception {
        // The database is readied before the activity is built, as in the previous test.
        new DatabaseHelper(context, context.getFilesDir().getAbsolutePath()).prepareDatabase();
        Intent intent = new Intent(context, AndroidViewPagerExample2.class)
                .putExtra("id_parent_info", 1).putExtra("searchtext", "الماء");
        AndroidViewPagerExample2 activity = Robolectric.buildActivity(AndroidViewPagerExample2.class, intent).setup().get();
        // id_parent_info 1 opens on position 0.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        WebView webView = page(activity, 0).webView;
        // Shadow.extract returns the recording shadow because the @Config above installs it.
        FindRecordingWebView web = (FindRecordingWebView) Shadow.extract(webView);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("شرب الماء"));
        // Before the page has finished loading, no search has run yet.
        assertNull(web.lastFind);
        web.getWebViewClient().onPageFinished(webView, "file:///android_asset/"); // as Android does once loaded
        assertEquals("الماء", web.lastFind);
    }

    /** Robolectric's WebView records no find-in-page; this records what findAllAsync was last asked. */
    @Implements(WebView.class)
    public static class FindRecordingWebView extends ShadowWebView {
        /**
         * Holds the last string passed to findAllAsync; it stays null until a search runs.
         */
        String lastFind;

        @Implementation
        protected void findAllAsync(String find) {
            lastFind = find;
        }
    }

    /** Robolectric does not carry out Activity.navigateUpTo (a system call); this records its target. */
    @Implements(Activity.class)
    public static class UpRecordingActivity extends ShadowActivity {
        /**
         * Static so the test can read it without reaching the activity's shadow instance.
         */
        static Intent upIntent;

        @Implementation
        protected boolean navigateUpTo(Intent intent) {
            upIntent = intent;
            // Returning true reports the up navigation as done.
            return true;
        }
    }

    /**
     * Builds the activity's options menu on a fresh MenuBuilder, then returns the SearchView of
     * the item with that id.
     */
    private static SearchView searchView(Activity activity, int itemId) {
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return searchView(menu, itemId);
    }

    private static SearchView searchView(Menu menu, int itemId) {
        // The cast assumes the item's action view is the support SearchView.
        return (SearchView) MenuItemCompat.getActionView(menu.findItem(itemId));
    }

    private static FragmentViewPager2 page(AndroidViewPagerExample2 activity, int position) {
        // The tag has the form "android:switcher:" + pager id + ":" + position, so a page is found
        // only once the adapter has attached it.
        return (FragmentViewPager2) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    private static TextView row(ListView list, int position) {
        // Passing null as convertView makes the adapter build a fresh row for the position.
        return (TextView) list.getAdapter().getView(position, null, list).findViewById(android.R.id.text1);
    }

    private static String text(Activity activity, int id) {
        // Reads the view's text as a plain String, without spans.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row's text has exactly one span, blue, over [start, end). */
    private static void assertBlue(TextView row, int start, int end) {
        // The cast fails if the row text carries no spans.
        Spanned text = (Spanned) row.getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Color.BLUE, spans[0].getForegroundColor());
        assertEquals(start, text.getSpanStart(spans[0]));
        assertEquals(end, text.getSpanEnd(spans[0]));
    }
}
