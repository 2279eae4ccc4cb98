/*
 * Drives the directory launcher screen, RightDrawerSample, as a user would. It covers the
 * speciality drawer, wilaya and doctor lists, live and advanced search, favourites, the nearby
 * maps screens, the back button and the drawer toggle. Before each test, TestSupport launches a
 * fresh screen with a server URL built on a free port. list() is re-read after every click because
 * the screen changes what it shows. Started Intents are read from the activity's shadow, and some
 * are then used to build the next screen.
 */
package dz.sebrou.docts_guide.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.SearchView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.androidtutorialpoint.googlemapsnearbyplaces.MainActivity;
import com.androidtutorialpoint.googlemapsnearbyplaces.MapsActivity;

import dz.sebrou.docts_guide.app.androidViewPagerExample.AndroidViewPagerExample;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import net.simonvt.menudrawer.MenuDrawer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The launcher's directory screens, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public class DirectoryTest {

    private RightDrawerSample activity;

    @Before
    public void start() throws Exception {
        activity = TestSupport.launch(new Intent(), TestSupport.serverUrl(TestSupport.freePort()));
    }

    private ListView list() {
        return TestSupport.list(activity);
    }

    /** Picks a speciality in the drawer, then a wilaya row. */
    private void browse(int drawerPosition, int wilayaRow) {
        // Drawer positions and wilaya rows are indexes into the lists as shown, including their
        // leading "all" or header rows.
        TestSupport.click(TestSupport.drawerList(activity), drawerPosition);
        TestSupport.click(list(), wilayaRow);
    }

    @Test
    public void browseSpecialityWilayaDoctorsThenDetails() {
        TestSupport.click(TestSupport.drawerList(activity), 1);
        List<String> wilayas = TestSupport.rowTexts(list(), R.id.name_doct);
        // Row 0 is the "all wilayas" entry; the wilaya rows follow it.
        assertEquals(" جميع الولايات", wilayas.get(0));
        assertEquals(" أدرار", wilayas.get(1)); // no doctor of this speciality abroad
        TestSupport.click(list(), 16); // الجزائر

        // A doctor list begins with the speciality header row, then the doctors, and ends with a
        // row for loading new information.
        assertEquals(Arrays.asList("طب الأطفال", " Dr. Hadj Ahmed Sonia", " Dr. Benyahia Amina", " د. لعرابي سمير",
                " تحميل معلومات جديدة"), TestSupport.rowTexts(list(), R.id.name_doct));
        assertEquals(" ولاية الجزائر", TestSupport.rowTexts(list(), R.id.wilaya_doc).get(0));
        // Tapping the header row only toasts the speciality.
        TestSupport.click(list(), 0);
        assertEquals("طب الأطفال", ShadowToast.getTextOfLatestToast());

        // Row 2 is the second doctor, whose number 6614 travels as num_doct.
        TestSupport.click(list(), 2);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(AndroidViewPagerExample.class.getName(), details.getComponent().getClassName());
        assertEquals(6614, details.getIntExtra("num_doct", 0));
        AndroidViewPagerExample pager = Robolectric.buildActivity(AndroidViewPagerExample.class, details).setup().get();
        ViewPager viewPager = (ViewPager) pager.findViewById(R.id.pager);
        // The pager pages through every doctor of the speciality and opens on the tapped doctor's
        // position, 1.
        assertEquals(6, viewPager.getAdapter().getCount()); // every doctor of the speciality
        assertEquals(1, viewPager.getCurrentItem());
    }

    @Test
    public void wilayaWithoutDoctorsToasts() {
        browse(7, 48); // ear-nose-throat has no doctors: غليزان
        assertEquals("لا يوجد. ساعدنا في جمع المعلومات", ShadowToast.getTextOfLatestToast());
        // When the chosen wilaya has no doctors, the list stays on the wilayas.
        assertEquals(" جميع الولايات", TestSupport.rowTexts(list(), R.id.name_doct).get(0));
    }

    @Test
    public void allWilayasListsTheSpecialityEverywhere() {
        browse(0, 0);
        List<String> rows = TestSupport.rowTexts(list(), R.id.name_doct);
        // Header plus 13 doctors plus the trailing load row.
        assertEquals(1 + 13 + 1, rows.size());
        // On the "all wilayas" view, the header's wilaya text ends with a space.
        assertEquals(" جميع الولايات ", TestSupport.rowTexts(list(), R.id.wilaya_doc).get(0));
    }

    // item_list and item_list_search show the names they are handed, each in its row's layout.
    @Test
    public void programListsShowTheirNames() {
        // The four lists are filled in step, one entry per program. Program 2 has an empty English
        // name.
        activity.items_sear_ar.addAll(Arrays.asList("مذكر الأدوية", "شرب الماء"));
        activity.items_sear_en.addAll(Arrays.asList("Medicine Reminder", ""));
        activity.items_v2.addAll(Arrays.asList(1, 1));
        activity.prog_info.addAll(Arrays.asList(1, 2));
        // item_list fills name_doct for every row.
        activity.item_list("");
        assertEquals(Arrays.asList("مذكر الأدوية", "شرب الماء"), TestSupport.rowTexts(list(), R.id.name_doct));
        // In the list built by item_list_search, row 0's name is in name_doct and row 1's in
        // textView.
        activity.item_list_search("");
        ListView list = list();
        assertEquals("مذكر الأدوية", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.name_doct)).getText());
        assertEquals("شرب الماء", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.textView)).getText());
    }

    private SearchView searchView() {
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
    }

    @Test
    public void searchListsHighlightedMatchesAndOpensDetails() {
        SearchView search = searchView();
        // submit is false, so matching runs as the text changes; "ben" gives 11 rows.
        search.setQuery("ben", false);
        ListView list = list();
        assertEquals(11, list.getAdapter().getCount());
        // getItem returns the styled name itself, so its spans can be inspected.
        CharSequence first = (CharSequence) list.getAdapter().getItem(0);
        assertEquals("Dr. Benali Karim", first.toString());
        ForegroundColorSpan[] spans = ((Spanned) first).getSpans(0, first.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // "Dr. " is four characters, so the match on "Ben" starts at index 4.
        assertEquals(4, ((Spanned) first).getSpanStart(spans[0]));

        TestSupport.click(list, 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(6601, details.getIntExtra("num_doct", 0));
        assertEquals("ben", details.getStringExtra("searchtext"));

        // The details page receives the search text and highlights the match there too.
        AndroidViewPagerExample pager = Robolectric.buildActivity(AndroidViewPagerExample.class, details).setup().get();
        View page = TestSupport.detailsPage(pager, 6601).getView();
        CharSequence name = ((TextView) page.findViewById(R.id.namdoct)).getText();
        assertEquals(" Dr. Benali Karim", name.toString());
        spans = ((Spanned) name).getSpans(0, name.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(5, ((Spanned) name).getSpanStart(spans[0])); // after the leading space
    }

    @Test
    public void shortOrUnmatchedSearchToastsAndKeepsTheList() {
        SearchView search = searchView();
        // A two-letter query is refused with a toast asking for at least three letters.
        search.setQuery("be", true);
        assertEquals("يرجى إدخال على الأقل 3 أحرف", ShadowToast.getTextOfLatestToast());
        search.setQuery("zzzq", true);
        assertEquals("لا يوجد. ساعدنا في جمع المعلومات", ShadowToast.getTextOfLatestToast());
        // Neither refused query changes the list, which keeps its 50 rows.
        assertEquals(50, list().getAdapter().getCount());
    }

    @Test
    public void advancedSearchFiltersBySpecialityWilayaAndColumn() {
        assertTrue(activity.onOptionsItemSelected(TestSupport.item(R.id.searchad)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinnerspecialite)).setSelection(1); // طب الأطفال
        ((Spinner) dialog.findViewById(R.id.spinnerwily)).setSelection(31); // وهران
        ((Spinner) dialog.findViewById(R.id.spinnerColum)).setSelection(4); // phone
        // Spinner selection callbacks are posted to the main looper, so the looper is idled to run
        // them before the text is entered and the button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog.findViewById(R.id.editText1)).setText(" 0698 ");
        dialog.findViewById(R.id.button1).performClick();
        // A search with results closes the dialog.
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("Dr. Taleb Rym"), TestSupport.rowTexts(list(), R.id.name_doct));

        BottomNavigationView navigation = (BottomNavigationView) activity.findViewById(R.id.bottom_navigation);
        // The bottom bar item opens the same dialog; an unmatched text toasts.
        navigation.getMenu().performIdentifierAction(R.id.action_searchadv, 0);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText1)).setText("zzzq");
        dialog.findViewById(R.id.button1).performClick();
        assertEquals("لا يوجد. ساعدنا في جمع المعلومات", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritesListNewestFirstFromMenuAndBottomBar() {
        // Two favourites are added through dbHelper before the list is opened.
        activity.dbHelper.insertFav(6605, 1);
        activity.dbHelper.insertFav(6614, 1);
        assertTrue(activity.onOptionsItemSelected(TestSupport.item(R.id.favo)));
        // The favourite added last, 6614, is listed first.
        assertEquals(Arrays.asList(" Dr. Benyahia Amina", " Dr. Bensaid Nadia"), TestSupport.rowTexts(list(), R.id.name_doct));

        activity.dbHelper.insertFav(6601, 1);
        BottomNavigationView navigation = (BottomNavigationView) activity.findViewById(R.id.bottom_navigation);
        navigation.getMenu().performIdentifierAction(R.id.action_fav, 0);
        // After a third favourite is added, the bottom bar list shows it first, out of three.
        assertEquals(" Dr. Benali Karim", TestSupport.rowTexts(list(), R.id.name_doct).get(0));
        assertEquals(3, list().getAdapter().getCount());
    }

    @Test
    public void wilayasThenDairasOpenTheMapsNearTheDaira() {
        assertTrue(activity.onOptionsItemSelected(TestSupport.item(R.id.near_wilaya)));
        // The nearby list has 48 wilaya rows and no "all" row, unlike the drawer's wilaya list.
        assertEquals(48, list().getAdapter().getCount());
        TestSupport.click(list(), 15); // الجزائر
        // Tapping a wilaya lists its dairas, each name with a leading space.
        assertEquals(Arrays.asList(" سيدي امحمد", " باب الوادي", " الدار البيضاء"), TestSupport.rowTexts(list(), R.id.name_doct));
        TestSupport.click(list(), 1);
        Intent daira = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), daira.getComponent().getClassName());
        assertEquals("الجزائر", daira.getStringExtra("Wilaya_ar"));
        // Both the wilaya and the daira are passed by their Arabic names.
        assertEquals("باب الوادي", daira.getStringExtra("Daira_ar"));

        // The maps screen starts a geo view at the daira's coordinates and then finishes itself.
        MainActivity maps = Robolectric.buildActivity(MainActivity.class, daira).setup().get();
        Intent geo = shadowOf(maps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, geo.getAction());
        assertTrue(geo.getDataString(), geo.getDataString().startsWith("geo:36.7906,3.0495?q="));
        assertTrue(maps.isFinishing());

        BottomNavigationView navigation = (BottomNavigationView) activity.findViewById(R.id.bottom_navigation);
        navigation.getMenu().performIdentifierAction(R.id.action_nearby_wilaya, 0);
        // The bottom bar item opens the same 48-row wilaya list.
        assertEquals(48, list().getAdapter().getCount());
    }

    @Test
    public void nearbyHospitalsHandTheMapsAppAGeoSearch() {
        assertTrue(activity.onOptionsItemSelected(TestSupport.item(R.id.near_hospital)));
        // The near_hospital item and the bottom bar's nearby item both start MapsActivity.
        Intent nearby = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), nearby.getComponent().getClassName());
        BottomNavigationView navigation = (BottomNavigationView) activity.findViewById(R.id.bottom_navigation);
        navigation.getMenu().performIdentifierAction(R.id.action_nearby, 0);
        assertEquals(MapsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, nearby).setup().get();
        // MapsActivity hands a "geo:0,0?q=" search with a percent-encoded query to any app that
        // can view it, then finishes.
        assertEquals("geo:0,0?q=%D9%85%D8%B3%D8%AA%D8%B4%D9%81%D9%89", shadowOf(maps).getNextStartedActivity().getDataString());
        assertTrue(maps.isFinishing());
    }

    @Test
    public void withoutAMapsAppTheMapsScreenToasts() {
        // checkActivities(true) makes startActivity throw when no activity resolves the Intent, so
        // the maps screen finds no maps app.
        shadowOf(activity.getApplication()).checkActivities(true);
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class).setup().get();
        assertEquals("لا يوجد تطبيق للخرائط", ShadowToast.getTextOfLatestToast());
        assertTrue(maps.isFinishing());
    }

    @Test
    public void aboutAndAddOpenTheirScreens() {
        assertTrue(activity.onOptionsItemSelected(TestSupport.item(R.id.action_about)));
        assertEquals(About_app.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.onOptionsItemSelected(TestSupport.item(R.id.add_doct)));
        assertEquals(com.androidtutorialpoint.googlemapsnearbyplaces.Add_doctors.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesTheDrawerThenAsksForASecondPress() {
        // The drawer is open at launch, so the first back press closes it instead of counting
        // toward exit.
        assertTrue(activity.mMenuDrawer.isMenuVisible());
        activity.onBackPressed();
        // Idling for a second lets the drawer's close animation finish before its state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MenuDrawer.STATE_CLOSED, activity.mMenuDrawer.getDrawerState());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The first back press with the drawer closed asks for a second press.
        assertEquals("قم بالضغط مرة أخرى للخروج", ShadowToast.getTextOfLatestToast());
        // A second press 2100 ms later falls outside the exit window, so it only asks again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed(); // too late: asks again
        assertFalse(activity.isFinishing());
        // A press right after the prompt finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuItemTogglesTheDrawer() {
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        // The drawer toggle is the options menu item with id 1.
        assertNotNull(menu.findItem(1));
        activity.onOptionsItemSelected(menu.findItem(1));
        // After the toggle, the looper is idled for a second so the drawer reaches the closed
        // state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MenuDrawer.STATE_CLOSED, activity.mMenuDrawer.getDrawerState());
    }
}
