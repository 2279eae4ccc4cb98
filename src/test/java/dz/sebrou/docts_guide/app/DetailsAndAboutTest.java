/*
 * Checks a doctor's details page and the About screen by clicking their views and reading the
 * Intents, toasts and dialogs they produce. The details test first launches the main directory
 * screen through TestSupport with a server URL built on a free port. It reads favourites through
 * that screen's dbHelper, then builds the details pager for doctor 6601. The About test clicks
 * each list row in turn and checks the Intent or alert dialog that row opens.
 */
package dz.sebrou.docts_guide.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.view.menu.MenuBuilder;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.androidtutorialpoint.googlemapsnearbyplaces.Add_doctors;

import dz.sebrou.docts_guide.app.androidViewPagerExample.AndroidViewPagerExample;
import dz.sebrou.docts_guide.app.androidViewPagerExample.FragmentViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A doctor's details page, and the About screen. */
@RunWith(RobolectricTestRunner.class)
public class DetailsAndAboutTest {

    @Test
    public void detailsDialMailShareFavouriteEditAndReport() throws Exception {
        // The main screen is launched first; its dbHelper is used below to read the favourites
        // that the details page toggles.
        RightDrawerSample main = TestSupport.launch(new Intent(), TestSupport.serverUrl(TestSupport.freePort()));
        AndroidViewPagerExample activity = Robolectric.buildActivity(AndroidViewPagerExample.class,
                new Intent().putExtra("num_doct", 6601)).setup().get();
        // detailsPage finds the pager fragment that shows doctor 6601.
        FragmentViewPager page = TestSupport.detailsPage(activity, 6601);
        View view = page.getView();
        // The doctor's name is shown with a leading space.
        assertEquals(" Dr. Benali Karim", ((TextView) view.findViewById(R.id.namdoct)).getText().toString());
        assertEquals("طب عام", ((TextView) view.findViewById(R.id.textsp)).getText().toString());

        view.findViewById(R.id.imagephon1).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial Intent keeps the number in its displayed form, with brackets and a space.
        assertEquals("(+213) 551234567", dial.getData().getSchemeSpecificPart());
        view.findViewById(R.id.imageemail).performClick();
        // The started Intent wraps the mail Intent in EXTRA_INTENT, as a chooser does, so the mail
        // Intent is unwrapped before its address is read.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("cabinet.benali@mail.example", mail.getData().getSchemeSpecificPart());

        MenuBuilder menu = new MenuBuilder(activity);
        // The fragment's options menu must be created before the fav item can be performed on it.
        page.onCreateOptionsMenu(menu, activity.getMenuInflater());
        String share = page.getDefaultShareIntent().getStringExtra(Intent.EXTRA_TEXT);
        // The share text is one "label:value" line per field; the phone numbers appear without
        // spaces or brackets.
        assertTrue(share, share.startsWith("التخصص:طب عام\nإسم الطبيب:Dr. Benali Karim\nالولاية :الجزائر\nالعنوان:"));
        assertTrue(share, share.contains("\nرقم الهاتف:+213551234567\nرقم الهاتف الثاني:+21321634512"));

        // Each fav action flips the favourite and toasts which way it went.
        menu.performIdentifierAction(R.id.fav, 0);
        assertEquals("تم الإضافة إلى المفضلة", ShadowToast.getTextOfLatestToast());
        assertEquals(1, main.dbHelper.getFav(6601).size());
        menu.performIdentifierAction(R.id.fav, 0);
        assertEquals("تم الإزالة من المفضلة", ShadowToast.getTextOfLatestToast());
        assertEquals(0, main.dbHelper.getFav(6601).size());

        // Edit and report both carry num_doct; the report extra is 0 for edit and 1 for report.
        view.findViewById(R.id.btnedit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(Add_doctors.class.getName(), edit.getComponent().getClassName());
        assertEquals(6601, edit.getIntExtra("num_doct", 0));
        assertEquals(0, edit.getIntExtra("report", 0));
        view.findViewById(R.id.btnblock).performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(6601, report.getIntExtra("num_doct", 0));
        assertEquals(1, report.getIntExtra("report", 0));

        // Without a doctor number there is no page to open on: the pager closes.
        assertTrue(Robolectric.buildActivity(AndroidViewPagerExample.class, new Intent().putExtra("searchtext", "ben"))
                .setup().get().isFinishing());
    }

    @Test
    public void aboutRowsStartTheirIntentsAndDialogs() {
        About_app about = Robolectric.buildActivity(About_app.class).setup().get();
        ListView list = (ListView) about.findViewById(R.id.listView_about);
        // One header row plus seven entry rows; position 2 is the share row.
        assertEquals(1 + 7, list.getAdapter().getCount());
        assertEquals("Share App", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.about_title)).getText());

        TestSupport.click(list, 2);
        // Share is also wrapped in a chooser; the text ends with the store details path for the
        // app's package.
        Intent share = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=dz.sebrou.docts_guide.app"));
        // Rows 3 and 5 both open the same market URI.
        TestSupport.click(list, 3);
        assertEquals("market://details?id=dz.sebrou.docts_guide.app", shadowOf(about).getNextStartedActivity().getDataString());
        TestSupport.click(list, 4);
        Intent mail = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("developer@mail.example", mail.getData().getSchemeSpecificPart());
        TestSupport.click(list, 5);
        assertEquals("market://details?id=dz.sebrou.docts_guide.app", shadowOf(about).getNextStartedActivity().getDataString());

        // Row 6 opens a dialog whose message lists the libraries; row 7 opens a titled notice
        // dialog.
        TestSupport.click(list, 6);
        AlertDialog libraries = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) libraries.findViewById(android.R.id.message)).getText().toString().contains("menudrawer"));
        TestSupport.click(list, 7);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("تنبيه", shadowOf(notice).getTitle());

        // The home item finishes the About screen.
        about.onOptionsItemSelected(TestSupport.item(android.R.id.home));
        assertTrue(about.isFinishing());
    }
}
